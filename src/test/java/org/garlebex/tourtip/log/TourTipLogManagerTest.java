package org.garlebex.tourtip.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TourTipLogManagerTest {

    /** The events that reached AppLog, without the registration of the app's start. */
    private static List<String> appLogEvents() {
        return ShadowLog.getLogsForTag("AppLog").stream()
                .map(log -> log.msg)
                .filter(msg -> msg.startsWith("onEventV3: ") && !msg.startsWith("onEventV3: register "))
                .collect(Collectors.toList());
    }

    @Test
    public void onEventSendsItsOneParameterAndNullKeySendsNothing() {
        TourTipLogManager.onEvent("level_up", "level", "3");
        // A null key sends no event at all.
        TourTipLogManager.onEvent("level_up", null, "4");

        assertEquals(List.of("onEventV3: level_up {\"level\":\"3\"}"), appLogEvents());
    }

    @Test
    public void onPurchaseSendsWholeUnitsAndThrowsOnPriceThatIsNotANumber() {
        // "199" arrives as amount 1: whole units, with the remainder dropped.
        TourTipLogManager.onPurchase("p1", "gems", true, "199");
        // The price must be an integer string; "1.99" throws before anything is sent.
        assertThrows(NumberFormatException.class, () -> TourTipLogManager.onPurchase("p2", "gems", true, "1.99"));

        // Key order follows the stub's put order, which JSONObject keeps.
        assertEquals(List.of("onEventV3: purchase {\"type\":null,\"name\":\"gems\",\"id\":\"p1\",\"number\":1,"
                + "\"channel\":null,\"currency\":null,\"is_success\":true,\"amount\":1}"), appLogEvents());
    }
}
