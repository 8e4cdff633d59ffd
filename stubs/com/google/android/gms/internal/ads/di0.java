// Stand-in for the ad SDK's holder di0, which can't be had here: one shared ni3.
package com.google.android.gms.internal.ads;

public final class di0 {
    public static final ni3 a = new ni3();
}
