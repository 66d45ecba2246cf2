/*
 * Stand-in for the Play Store in-app review client, whose served package lacks these members: only
 * what the Square column screen calls. It behaves as a device without the Play Store: the service
 * has no binding, so a review request fails at once.
 */
package com.google.android.play.core.common;

import android.app.Activity;

/** The screen that would show the store's review dialog. */
public class PlayCoreDialogWrapperActivity extends Activity {
}
