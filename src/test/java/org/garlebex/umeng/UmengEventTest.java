package org.garlebex.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UmengEventTest {

    /** setEvent's own log line shows the map that it hands to the SDK. */
    private static List<String> sentMaps() {
        return ShadowLog.getLogsForTag("UMENG_EVENT").stream()
                .map(log -> log.msg)
                .filter(msg -> msg.contains("eventInfo:"))
                .collect(Collectors.toList());
    }

    @Test
    public void setEventSendsEveryJsonKeyAsStringAndSendsEvenWithoutJson() {
        // The number is sent as "3" and the nested object as its JSON text.
        UmengEvent.setEvent("level_up", "{\"level\":3,\"hero\":{\"name\":\"a\"}}");
        // Text that is not JSON still sends the event, with an empty map.
        UmengEvent.setEvent("broken", "not json");

        List<String> maps = sentMaps();
        assertEquals(2, maps.size());
        // The log puts the full-width colon "：" after eventId, and the match needs it exactly.
        assertTrue(maps.get(0), maps.get(0).startsWith("UmengEvent setEvent eventId：level_up eventInfo:{"));
        assertTrue(maps.get(0), maps.get(0).contains("level=3"));
        assertTrue(maps.get(0), maps.get(0).contains("hero={\"name\":\"a\"}"));
        assertTrue(maps.get(1), maps.get(1).endsWith("eventId：broken eventInfo:{}"));
    }
}
