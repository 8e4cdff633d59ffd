// Stand-in for the ad SDK's value type dm1, which can't be had here: empty, enough for ll1 and oo0 to run.
package com.google.android.gms.internal.ads;

public class dm1 {
}
