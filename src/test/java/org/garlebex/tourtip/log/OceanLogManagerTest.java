package org.garlebex.tourtip.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class OceanLogManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final OceanUploads ocean = new OceanUploads();

    @Test
    public void billingUploadsWithDeviceAndPackageUnlessPriceIsNotAnInteger() throws Exception {
        // "1.99" is not an integer, so onBilling logs the error and uploads nothing; the next
        // event 4 must be p1's.
        OceanLogManager.onBilling(context, "p0", "gems", true, "1.99");
        assertTrue(ShadowLog.getLogsForTag(OceanLogManager.TAG).stream().anyMatch(log -> log.msg.equals("onBilling error: ")));
        OceanLogManager.onBilling(context, "p1", "gems", false, "600");

        JSONObject upload = ocean.next(4);
        JSONObject billing = upload.getJSONObject("billing");
        assertEquals("p1", billing.getString("productId"));
        assertEquals("gems", billing.getString("productName"));
        // The price goes up as the integer 600, not as a string.
        assertEquals(600, billing.get("price"));
        assertEquals(false, billing.get("isSuccess"));
        // -1 is expected here, where Robolectric reports no cell.
        assertEquals(-1, upload.getJSONObject("device").getInt("cellId"));
        JSONObject pkg = upload.getJSONObject("package");
        assertEquals("ixlenix.hdqsmnq.com", pkg.getString("packageName"));
        assertEquals("1.0", pkg.getString("versionName"));
        assertEquals(1, pkg.getInt("versionCode"));
    }

    @Test
    public void registerAndAdvertiseUploadTheirEvents() throws Exception {
        OceanLogManager.onGameRegister(context);
        // Registration is upload event 3.
        ocean.next(3);

        OceanLogManager.onAdvertise(context, OceanLogManager.AD_TYPE_REWARDED_VIDEO, "pos7", OceanLogManager.AD_EVENT_CLICK);
        JSONObject ad = ocean.next(5).getJSONObject("ad");
        // AD_TYPE_REWARDED_VIDEO goes up as 7 and AD_EVENT_CLICK as 1.
        assertEquals(7, ad.getInt("adType"));
        assertEquals("pos7", ad.getString("adPosId"));
        assertEquals(1, ad.getInt("adEvent"));
    }

    @Test
    public void sessionReportsStartAfterLongPauseAndWholeSecondsPlayed() throws Exception {
        // The statics outlive a test while the clock starts again: move past every earlier
        // timestamp, and flush what an earlier test left with one reported pause.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        OceanLogManager.onGamePause(context);
        ocean.next(2);

        // After 40 s away, a resume and then a 0.5 s pause send neither a start nor a play time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(40));
        OceanLogManager.onGameResume(context);
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        OceanLogManager.onGamePause(context);
        assertNull(ocean.any());

        // After 50 s away, the resume reports a start, event 1.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(50));
        OceanLogManager.onGameResume(context);
        ocean.next(1);
        // 2.5 s of play is reported as 2: whole seconds, with the fraction dropped.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        OceanLogManager.onGamePause(context);
        assertEquals(2, ocean.next(2).getInt("duration"));
    }
}
