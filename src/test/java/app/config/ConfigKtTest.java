/*
 * Tests ConfigKt's typed flag readers against JVM system properties: set values, defaults for
 * unset flags, range checks, and the defaults mask. clearFlags removes every property in FLAGS
 * after each test so no test sees another's values. A new flag name used in a test must be added
 * to FLAGS.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Test;

public class ConfigKtTest {
    private static final String[] FLAGS = {"t.string", "t.bool", "t.long", "t.int", "t.unset"};

    @After
    public void clearFlags() {
        for (String flag : FLAGS) {
            System.clearProperty(flag);
        }
    }

    /**
     * A refusal must be an IllegalStateException whose message names the flag. Returning normally,
     * or any other exception, fails the test.
     */
    private static void assertRefused(String flag, Runnable read) {
        try {
            read.run();
            fail(flag + " was not refused");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(flag));
        }
    }

    @Test
    public void typedReadsGiveSetValuesAndDefaults() {
        System.setProperty("t.string", "purr");
        System.setProperty("t.bool", "true");
        // This value is above Integer.MAX_VALUE, so the check proves the long reader keeps all 64
        // bits.
        System.setProperty("t.long", "5000000000");
        System.setProperty("t.int", "12");
        assertEquals("purr", ConfigKt.readStringFlag("t.string"));
        assertEquals("purr", ConfigKt.readStringFlagWithDefault("t.string", "x"));
        assertTrue(ConfigKt.readBooleanFlag("t.bool", false));
        assertEquals(5000000000L, ConfigKt.readLongFlag("t.long", 1, 0, Long.MAX_VALUE));
        assertEquals(12, ConfigKt.readIntFlag("t.int", 1, 0, 100));
        assertEquals(Runtime.getRuntime().availableProcessors(), ConfigKt.getAvailableProcessors());

        assertNull(ConfigKt.readStringFlag("t.unset"));
        assertEquals("x", ConfigKt.readStringFlagWithDefault("t.unset", "x"));
        assertFalse(ConfigKt.readBooleanFlag("t.unset", false));
        assertEquals(7L, ConfigKt.readLongFlag("t.unset", 7, 0, 10));
        // The default -4 comes back even though the range is 0 to 10, so defaults are not
        // range-checked.
        assertEquals(-4, ConfigKt.readIntFlag("t.unset", -4, 0, 10));
    }

    @Test
    public void valuesOutOfRangeOrNotNumbersAreRefused() {
        System.setProperty("t.int", "12");
        // 12 is below min 13 here and above max 11 in the next call. The 12-to-12 call then shows
        // both bounds are inclusive.
        assertRefused("t.int", () -> ConfigKt.readIntFlag("t.int", 1, 13, 100));
        assertRefused("t.int", () -> ConfigKt.readIntFlag("t.int", 1, 0, 11));
        assertEquals(12, ConfigKt.readIntFlag("t.int", 1, 12, 12));
        System.setProperty("t.long", "many");
        assertRefused("t.long", () -> ConfigKt.readLongFlag("t.long", 1, 0, 10));
    }

    @Test
    public void defaultsMaskTakesMinAndMaxFromTheirDefaults() {
        System.setProperty("t.int", "0");
        // With mask 0 the passed bounds 0 and 10 apply, so 0 passes.
        assertEquals(0, ConfigKt.readIntFlagWithDefaults("t.int", 5, 0, 10, 0, null));
        // Mask 4 replaces the passed min 0 with the reader's own default, which refuses 0. The
        // passed max 10 still applies, so 50 is refused.
        assertRefused("t.int", () -> ConfigKt.readIntFlagWithDefaults("t.int", 5, 0, 10, 4, null));
        System.setProperty("t.int", "50");
        assertRefused("t.int", () -> ConfigKt.readIntFlagWithDefaults("t.int", 5, 0, 10, 4, null));
        // Mask 8 replaces the passed max 10 with its default, which lets 50 through.
        assertEquals(50, ConfigKt.readIntFlagWithDefaults("t.int", 5, 0, 10, 8, null));
        System.setProperty("t.long", "5000000000");
        // Mask 12 ignores both passed bounds: 5000000000 passes although max is 10, and 0 is
        // refused although min is 0.
        assertEquals(5000000000L, ConfigKt.readLongFlagWithDefaults("t.long", 5, 2, 10, 12, null));
        System.setProperty("t.long", "0");
        assertRefused("t.long", () -> ConfigKt.readLongFlagWithDefaults("t.long", 5, 0, 10, 12, null));
    }
}
