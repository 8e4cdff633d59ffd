// Stand-in for the ad SDK's check ac4, which can't be had here: b refuses null.
package com.google.android.gms.internal.ads;

public final class ac4 {
    public static Object b(Object value) {
        if (value == null) {
            throw new NullPointerException("ac4.b: null value");
        }
        return value;
    }
}
