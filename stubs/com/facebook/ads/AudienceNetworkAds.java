/*
 * Stand-in for the Audience Network ads SDK, which no registry serves: only the members this app
 * calls. No ad ever loads here.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
