/*
 * On each call to b(), builds a new kl1 from values taken from its stored providers and from two
 * static sources. The values are passed positionally in the kl1 constructor's order. Nothing is
 * cached here, so every call resolves its inputs again.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

import util.DefaultComponent;

public final class ll1 implements sb4 {
    private final ic4 a;
    private final ic4 b;
    private final ic4 c;
    private final ic4 d;
    private final ic4 e;
    private final ic4 f;
    private final ic4 g;
    private final ic4 h;
    private final ic4 i;
    private final ic4 j;
    private final ic4 k;
    private final ic4 l;
    private final ic4 m;
    private final ic4 n;
    private final ic4 o;
    private final ic4 p;
    private final ic4 q;

    public ll1(ic4 aProvider, ic4 bProvider, ic4 cProvider, ic4 dProvider, ic4 eProvider, ic4 fProvider, ic4 gProvider, ic4 hProvider, ic4 iProvider, ic4 jProvider, ic4 kProvider, ic4 lProvider, ic4 mProvider, ic4 nProvider, ic4 oProvider, ic4 pProvider, ic4 qProvider) {
        this.a = aProvider;
        this.b = bProvider;
        this.c = cProvider;
        this.d = dProvider;
        this.e = eProvider;
        this.f = fProvider;
        this.g = gProvider;
        this.h = hProvider;
        this.i = iProvider;
        this.j = jProvider;
        this.k = kProvider;
        this.l = lProvider;
        this.m = mProvider;
        this.n = nProvider;
        this.o = oProvider;
        this.p = pProvider;
        this.q = qProvider;
    }

    @Override
    public final kl1 b() {
        // Most inputs come from calling b() on a provider and casting the result to the type kl1
        // expects; a provider of the wrong kind fails here with a ClassCastException.
        Context context = (Context) this.a.b();
        sk1 bValue = (sk1) this.b.b();
        ei cValue = (ei) this.c.b();
        // d is itself cast to zp0 and read through a(), so it must hold a zp0 instance or this
        // cast fails.
        vh0 dValue = ((zp0) this.d).a();
        DefaultComponent defaultComponent = DefaultComponent.getInstance();
        vo fValue = (vo) this.f.b();
        ni3 sharedValue = di0.a;
        ac4.b(sharedValue);
        // h is likewise cast to e51 and read through a(); the constructor accepts any ic4, so this
        // type is checked only here.
        hu2 hValue = ((e51) this.h).a();
        dm1 iValue = (dm1) this.i.b();
        to1 jValue = (to1) this.j.b();
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.k.b();
        qr1 lValue = (qr1) this.l.b();
        dz2 mValue = (dz2) this.m.b();
        b13 nValue = (b13) this.n.b();
        c32 oValue = (c32) this.o.b();
        on1 pValue = (on1) this.p.b();
        o32 qValue = (o32) this.q.b();
        // Argument order mirrors the kl1 parameter list; a new dependency needs a constructor
        // parameter, a field and a matching slot here.
        return new kl1(context, bValue, cValue, dValue, defaultComponent, fValue, sharedValue, hValue, iValue, jValue, scheduledExecutorService, lValue, mValue, nValue, oValue, pValue, qValue);
    }
}
