/*
 * Stand-in for the Audience Network ads SDK, which no registry serves: only the members this app
 * calls. No ad ever loads here.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty view where a banner would show: with no ad it takes no room. */
public class AdView extends View {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
