// Stand-in for the ad SDK's handler type q00, which can't be had here: acts on a target with a map of parameters.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface q00 {
    void a(Object obj, Map map);
}
