// Stand-in for the ad SDK's web view owner en0, which can't be had here: h1 turns it on or off.
package com.google.android.gms.internal.ads;

public interface en0 {
    void h1(boolean on);
}
