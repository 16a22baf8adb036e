package org.garlebex.util;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelUtilsTest {

    /**
     * CHANNEL_NAME is a private static field, so tests set it by reflection.
     */
    private static void setChannel(String name) throws Exception {
        Field field = ChannelUtils.class.getDeclaredField("CHANNEL_NAME");
        field.setAccessible(true);
        field.set(null, name);
    }

    /**
     * Puts back the fixed channel, so test order doesn't matter.
     */
    @After
    public void restoreChannel() throws Exception {
        setChannel("游品巨量");
    }

    @Test
    public void fixedChannelIsPaidTraffic() {
        assertEquals("买量", ChannelUtils.getChannelName());
        assertEquals("买量1", ChannelUtils.oldGetChannelName());
    }

    @Test
    public void firstMatchingRuleWins() throws Exception {
        // "巨量_STUB" contains 巨量 yet maps to UNKNOWN in both, because an earlier rule takes it.
        setChannel("巨量_STUB");
        assertEquals("UNKNOWN", ChannelUtils.getChannelName());
        assertEquals("UNKNOWN", ChannelUtils.oldGetChannelName());

        setChannel("巨量头条");
        assertEquals("买量1", ChannelUtils.oldGetChannelName());

        setChannel("mi");
        assertEquals("硬核", ChannelUtils.getChannelName());
        assertEquals("硬核", ChannelUtils.oldGetChannelName());

        // The old mapping returns "taptap" itself; the new one groups it as 自有渠道.
        setChannel("taptap");
        assertEquals("自有渠道", ChannelUtils.getChannelName());
        assertEquals("taptap", ChannelUtils.oldGetChannelName());
    }
}
