package app.config;

/**
 * Typed reads of FlagSource's flags. An unset flag gives its default; a number that does not parse
 * or lies outside min..max is refused with an IllegalStateException naming the flag.
 */
public final class FlagParser {
    private FlagParser() {
    }

    public static String readStringFlagWithDefault(String name, String defaultValue) {
        String value = FlagSource.readStringFlag(name);
        return value == null ? defaultValue : value;
    }

    public static boolean readBooleanFlag(String name, boolean defaultValue) {
        String value = FlagSource.readStringFlag(name);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public static long readLongFlag(String name, long defaultValue, long min, long max) {
        String value = FlagSource.readStringFlag(name);
        if (value == null) {
            return defaultValue;
        }
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("Flag " + name + " has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("Flag " + name + " should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }

    public static int readIntFlag(String name, int defaultValue, int min, int max) {
        return (int) readLongFlag(name, defaultValue, min, max);
    }

    /**
     * Kotlin's default arguments: bit 4 of defaultsMask gives min its default 1, bit 8 gives max
     * its default Integer.MAX_VALUE. marker is not used.
     */
    public static int readIntFlagWithDefaults(String name, int defaultValue, int min, int max, int defaultsMask, Object marker) {
        if ((defaultsMask & 4) != 0) {
            min = 1;
        }
        if ((defaultsMask & 8) != 0) {
            max = Integer.MAX_VALUE;
        }
        return readIntFlag(name, defaultValue, min, max);
    }

    public static long readLongFlagWithDefaults(String name, long defaultValue, long min, long max, int defaultsMask, Object marker) {
        if ((defaultsMask & 4) != 0) {
            min = 1;
        }
        if ((defaultsMask & 8) != 0) {
            max = Long.MAX_VALUE;
        }
        return readLongFlag(name, defaultValue, min, max);
    }
}
