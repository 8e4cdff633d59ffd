// Stand-in for the ad SDK's kl1, which can't be had here: built by ll1 from its seventeen values.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

import util.DefaultComponent;

public class kl1 {
    public kl1(Context context, sk1 b, ei c, vh0 d, DefaultComponent e, vo f, ni3 g, hu2 h, dm1 i, to1 j, ScheduledExecutorService k, qr1 l, dz2 m, b13 n, c32 o, on1 p, o32 q) {
    }
}
