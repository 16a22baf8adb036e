package org.garlebex.tourtip.log;

import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import ocean.OceanServer;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;

/** The stand-in Ocean server on 127.0.0.1 for one test, with OceanLogManager pointed at it. */
public final class OceanUploads extends ExternalResource {
    /**
     * Filled on the server's thread and drained on the test's, hence a blocking queue.
     */
    private final BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
    private HttpServer server;

    @Override
    protected void before() throws Exception {
        // Port 0 takes a free port, so runs don't clash on a fixed one.
        server = OceanServer.start(0, body -> {
            System.out.println("[ocean] upload: " + body);
            bodies.add(body);
        });
        // The URL is static, so each test's rule points OceanLogManager at its own server before
        // the test runs.
        OceanLogManager.OCEAN_UPLOAD_URL = "http://127.0.0.1:" + server.getAddress().getPort() + OceanServer.UPLOAD_PATH;
    }

    @Override
    protected void after() {
        server.stop(0);
    }

    /** Waits for the next upload of this event; the background checkers may send others. */
    public JSONObject next(int event) throws Exception {
        // Uploads of other events are taken off and dropped; each poll waits up to 10 s.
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
        // Takes the body off the queue, so a later next call won't see it.
        return bodies.poll(1, TimeUnit.SECONDS);
    }
}
