/*
 * Stand-in for the Play Store in-app review client, whose served package lacks these members: only
 * what the Square column screen calls. It behaves as a device without the Play Store: the service
 * has no binding, so a review request fails at once.
 */
package d.b.a.c.a.e;

/** The failure of a review request, with its error code. */
public class a extends Exception {
    public a(int errorCode) {
        super("Review error " + errorCode);
    }
}
