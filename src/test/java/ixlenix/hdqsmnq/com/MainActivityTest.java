package ixlenix.hdqsmnq.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.garlebex.tourtip.log.OceanUploads;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

/** The app's start, as the README runs it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final OceanUploads ocean = new OceanUploads();

    /**
     * Counts the register events that the AppLog stub writes to the log.
     */
    private static long registrations() {
        return ShadowLog.getLogsForTag("AppLog").stream()
                .filter(log -> log.msg.startsWith("onEventV3: register ")).count();
    }

    @Test
    public void launchStartsAppReportsRegistrationOnceAndUploadsPlayTime() throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertEquals(1, registrations());

        // Two seconds of play give the pause whole seconds to report; in OceanLogManagerTest, half
        // a second sends no upload.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        first.pause();
        JSONObject pause = ocean.next(2);
        assertEquals("ixlenix.hdqsmnq.com", pause.getJSONObject("package").getString("packageName"));
        first.stop().destroy();

        // A second launch in the same process must not register again.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, registrations());
    }
}
