/*
 * Stand-in for the Play Store in-app review client, whose served package lacks these members: only
 * what the Square column screen calls. It behaves as a device without the Play Store: the service
 * has no binding, so a review request fails at once.
 */
package d.b.a.c.a.e;

import android.content.Context;

import d.b.a.c.a.g.n;

/** The review service of an app, by its package name. */
public class j {
    public static final d.b.a.c.a.c.f a = new d.b.a.c.a.c.f("ReviewService");

    /** The binding to the store's service: none on this device. */
    public final Binding b = null;
    public final String c;

    public j(Context context) {
        c = context.getPackageName();
    }

    public interface Binding {
        void b(h request, n<?> source);
    }
}
