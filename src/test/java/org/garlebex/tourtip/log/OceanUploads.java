package org.garlebex.tourtip.log;

import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import ocean.OceanServer;

import org.json.JSONObject;

/** The stand-in Ocean server on 127.0.0.1, with OceanLogManager pointed at it. */
public final class OceanUploads implements AutoCloseable {
    private final BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
    private final HttpServer server;

    public OceanUploads() throws Exception {
        server = OceanServer.start(0, body -> {
            System.out.println("[ocean] upload: " + body);
            bodies.add(body);
        });
        OceanLogManager.OCEAN_UPLOAD_URL = "http://127.0.0.1:" + server.getAddress().getPort() + OceanServer.UPLOAD_PATH;
    }

    /** Waits for the next upload of this event; the background checkers may send others. */
    public JSONObject next(int event) throws Exception {
        for (String body; (body = bodies.poll(10, TimeUnit.SECONDS)) != null; ) {
            JSONObject upload = new JSONObject(body);
            if (upload.getInt("event") == event) {
                return upload;
            }
        }
        fail("no upload of event " + event);
        return null;
    }

    /** Whatever arrives within a second, or null. */
    public String any() throws Exception {
        return bodies.poll(1, TimeUnit.SECONDS);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
