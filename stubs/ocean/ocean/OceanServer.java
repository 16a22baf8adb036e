// Stand-in for the Ocean data server, which can't be had here: it listens on 127.0.0.1, takes
// POST /ad/userData/upload, hands each body on and answers with a count of what it received.
// Run alone: java stubs/ocean/ocean/OceanServer.java 7979
package ocean;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public final class OceanServer {

    public static final String UPLOAD_PATH = "/ad/userData/upload";

    private OceanServer() {
    }

    /** Starts the server on the given port (0 takes a free one) and hands each upload's body on. */
    public static HttpServer start(int port, Consumer<String> uploads) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AtomicInteger received = new AtomicInteger();
        server.createContext(UPLOAD_PATH, exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            uploads.accept(body);
            byte[] resp = ("{\"code\":0,\"received\":" + received.incrementAndGet()
                    + ",\"bytes\":" + body.getBytes(StandardCharsets.UTF_8).length + "}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, resp.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(resp);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7979;
        HttpServer server = start(port, body -> System.out.println("[ocean] upload: " + body.replace('\n', ' ')));
        System.out.println("[ocean] listening on http://127.0.0.1:" + server.getAddress().getPort() + UPLOAD_PATH);
    }
}
