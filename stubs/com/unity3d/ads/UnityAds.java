// Stand-in for the Unity Ads SDK: an ad service, not rebuilt here. It goes over no network.
package com.unity3d.ads;

import android.content.Context;

public class UnityAds {

    /** The real SDK starts its ad service here; the stand-in has none to start. */
    public static void initialize(Context context, String gameId, boolean testMode) {
    }
}
