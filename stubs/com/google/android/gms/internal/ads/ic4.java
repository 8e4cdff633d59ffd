// Stand-in for the ad SDK's provider type ic4, which can't be had here.
package com.google.android.gms.internal.ads;

public interface ic4 {
    Object b();
}
