/*
 * Acts on a parameter map by key presence alone: "start" calls h1(true), "stop" calls h1(false),
 * and when both are present, false is applied last.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

final class o00 implements q00 {
    @Override // com.google.android.gms.internal.ads.q00
    public final void a(Object obj, Map map) {
        en0 target = (en0) obj;
        if (map.keySet().contains("start")) {
            target.h1(true);
        }
        if (map.keySet().contains("stop")) {
            target.h1(false);
        }
    }
}
