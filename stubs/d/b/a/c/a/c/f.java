/*
 * Stand-in for the Play Store in-app review client, whose served package lacks these members: only
 * what the Square column screen calls. It behaves as a device without the Play Store: the service
 * has no binding, so a review request fails at once.
 */
package d.b.a.c.a.c;

import android.util.Log;

/** A logger. */
public class f {
    private final String tag;

    public f(String tag) {
        this.tag = tag;
    }

    public void d(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public void b(String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }
}
