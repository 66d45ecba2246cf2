/*
 * Stand-in for the Play Store in-app review client, whose served package lacks these members: only
 * what the Square column screen calls. It behaves as a device without the Play Store: the service
 * has no binding, so a review request fails at once.
 */
package d.b.a.c.a.e;

import android.os.Handler;
import android.os.Looper;

/** The review manager: the service and the handler its results come back on. */
public class f {
    public final j a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public f(j service) {
        a = service;
    }
}
