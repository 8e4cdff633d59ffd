package app.config;

/**
 * Static entry points for reading flags.
 */
public final class ConfigKt {
    /**
     * The version and raw string flags come from FlagSource. Typed reads with defaults go through
     * FlagParser.
     */
    public static final int getFlagVersion() {
        return FlagSource.getFlagVersion();
    }

    public static final String readStringFlag(String name) {
        return FlagSource.readStringFlag(name);
    }

    /**
     * Default and range handling belong to FlagParser. min and max are passed through unchanged.
     */
    public static final long readLongFlag(String name, long defaultValue, long min, long max) {
        return FlagParser.readLongFlag(name, defaultValue, min, max);
    }

    public static final int readIntFlag(String name, int defaultValue, int min, int max) {
        return FlagParser.readIntFlag(name, defaultValue, min, max);
    }

    public static final boolean readBooleanFlag(String name, boolean defaultValue) {
        return FlagParser.readBooleanFlag(name, defaultValue);
    }

    public static final String readStringFlagWithDefault(String name, String defaultValue) {
        return FlagParser.readStringFlagWithDefault(name, defaultValue);
    }

    /**
     * defaultsMask and marker are forwarded untouched, and this class adds no defaulting of its
     * own.
     */
    public static int readIntFlagWithDefaults(String name, int defaultValue, int min, int max, int defaultsMask, Object marker) {
        return FlagParser.readIntFlagWithDefaults(name, defaultValue, min, max, defaultsMask, marker);
    }

    public static long readLongFlagWithDefaults(String name, long defaultValue, long min, long max, int defaultsMask, Object marker) {
        return FlagParser.readLongFlagWithDefaults(name, defaultValue, min, max, defaultsMask, marker);
    }
}
