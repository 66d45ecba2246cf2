/*
 * Stand-in for the Play Store in-app review client, whose served package lacks these members: only
 * what the Square column screen calls. It behaves as a device without the Play Store: the service
 * has no binding, so a review request fails at once.
 */
package d.b.a.c.a.g;

/** The source that completes its task. */
public class n<T> {
    public final r<T> a = new r<>();
}
