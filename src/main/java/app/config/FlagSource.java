package app.config;

/**
 * The raw flags: Java system properties, with the flag version under VERSION_FLAG.
 */
public final class FlagSource {
    public static final String VERSION_FLAG = "flag.version";

    private FlagSource() {
    }

    /**
     * The property's value, or null when it is unset or may not be read.
     */
    public static String readStringFlag(String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * The version the flags carry, 0 when they name none.
     */
    public static int getFlagVersion() {
        return FlagParser.readIntFlag(VERSION_FLAG, 0, 0, Integer.MAX_VALUE);
    }
}
