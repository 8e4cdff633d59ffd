// Stand-in for the ad SDK's provider zp0, which can't be had here: gives a new vh0.
package com.google.android.gms.internal.ads;

public class zp0 implements ic4 {
    public vh0 a() {
        return new vh0();
    }

    @Override
    public Object b() {
        return a();
    }
}
