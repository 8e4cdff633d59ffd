// Stand-in for the ad SDK's factory type sb4, which can't be had here: a provider whose b() a factory narrows.
package com.google.android.gms.internal.ads;

public interface sb4 extends ic4 {
}
