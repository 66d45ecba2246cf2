/*
 * Stand-in for the Audience Network ads SDK, which no registry serves: only the members this app
 * calls. No ad ever loads here.
 */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
