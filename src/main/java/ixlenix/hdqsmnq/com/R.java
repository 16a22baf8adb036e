package ixlenix.hdqsmnq.com;

/**
 * 资源文件
 */
public final class R {
    public static final class mipmap{
        public static final int ic_launcher=0x7F010000;
    }//mipmap
    public static final class string{
        public static final int app_name=0x7F020000;
        public static final int done = 0x7F020001;
        public static final int go = 0x7F020002;
        public static final int next = 0x7F020003;
        public static final int search = 0x7F020004;
        public static final int send = 0x7F020005;
    }//string
}
