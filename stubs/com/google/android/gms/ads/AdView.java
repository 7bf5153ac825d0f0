/*
 * Stand-in for the ad network's banner view. Ads are a service that is not rebuilt here: the
 * banner takes its place in the layout and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the library fetches a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
