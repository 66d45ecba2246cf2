/*
 * Stand-in for the Play Store in-app review client, whose served package lacks these members: only
 * what the Square column screen calls. It behaves as a device without the Play Store: the service
 * has no binding, so a review request fails at once.
 */
package com.google.android.play.core.review;

import android.app.PendingIntent;

/** What the store hands back for a review flow; never made on this device. */
public abstract class ReviewInfo {
    public abstract PendingIntent j();

    public abstract boolean k();
}
