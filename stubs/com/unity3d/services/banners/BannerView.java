// Stand-in for the Unity Ads SDK: a banner that fetches no ad. Once loaded it takes its size and
// shows a plain amber box where the ad would be.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    private final UnityBannerSize size;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.size = size;
    }

    public void load() {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(Math.round(size.width * density), Math.round(size.height * density)));
        setBackgroundColor(0xFFFFD54F);
    }
}
