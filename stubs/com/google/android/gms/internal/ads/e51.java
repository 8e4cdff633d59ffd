// Stand-in for the ad SDK's provider e51, which can't be had here: gives a new hu2.
package com.google.android.gms.internal.ads;

public class e51 implements ic4 {
    public hu2 a() {
        return new hu2();
    }

    @Override
    public Object b() {
        return a();
    }
}
