package org.garlebex.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 网络请求
 */
public class NetUtils {

    /**
     * POSTs body as UTF-8 with the given headers and returns the response body. A failed
     * connection or an HTTP error status throws.
     */
    public static String post(String url, Map<String, String> header, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            // Needed before getOutputStream, which otherwise throws.
            connection.setDoOutput(true);
            // header must not be null; pass an empty map for no headers.
            for (Map.Entry<String, String> entry : header.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws for an HTTP error status.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream resp = new ByteArrayOutputStream();
                // The whole response is held in memory before it is returned.
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    resp.write(buffer, 0, n);
                }
                // Always decoded as UTF-8, whatever charset the server names.
                return resp.toString("UTF-8");
            }
        } finally {
            // Also runs when writing or reading throws.
            connection.disconnect();
        }
    }
}
