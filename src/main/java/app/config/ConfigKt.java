package app.config;

import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * Static entry points for reading flags: Java system properties, read by kotlinx.coroutines'
 * SystemPropsKt.
 */
public final class ConfigKt {
    /**
     * The processor count and raw string flags come from SystemProps.kt. Typed reads with defaults
     * go through SystemProps.common.kt.
     */
    public static final int getAvailableProcessors() {
        return SystemPropsKt.getAVAILABLE_PROCESSORS();
    }

    public static final String readStringFlag(String name) {
        return SystemPropsKt.systemProp(name);
    }

    /**
     * Default and range handling belong to SystemPropsKt. min and max are passed through unchanged.
     */
    public static final long readLongFlag(String name, long defaultValue, long min, long max) {
        return SystemPropsKt.systemProp(name, defaultValue, min, max);
    }

    public static final int readIntFlag(String name, int defaultValue, int min, int max) {
        return SystemPropsKt.systemProp(name, defaultValue, min, max);
    }

    public static final boolean readBooleanFlag(String name, boolean defaultValue) {
        return SystemPropsKt.systemProp(name, defaultValue);
    }

    public static final String readStringFlagWithDefault(String name, String defaultValue) {
        return SystemPropsKt.systemProp(name, defaultValue);
    }

    /**
     * Kotlin's default arguments, whose systemProp$default bridge Java can't call: bit 4 of
     * defaultsMask gives min its default 1, bit 8 gives max its default. marker is not used.
     */
    public static int readIntFlagWithDefaults(String name, int defaultValue, int min, int max, int defaultsMask, Object marker) {
        if ((defaultsMask & 4) != 0) {
            min = 1;
        }
        if ((defaultsMask & 8) != 0) {
            max = Integer.MAX_VALUE;
        }
        return SystemPropsKt.systemProp(name, defaultValue, min, max);
    }

    public static long readLongFlagWithDefaults(String name, long defaultValue, long min, long max, int defaultsMask, Object marker) {
        if ((defaultsMask & 4) != 0) {
            min = 1;
        }
        if ((defaultsMask & 8) != 0) {
            max = Long.MAX_VALUE;
        }
        return SystemPropsKt.systemProp(name, defaultValue, min, max);
    }
}
