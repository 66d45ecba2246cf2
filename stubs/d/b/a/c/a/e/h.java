/*
 * Stand-in for the Play Store in-app review client, whose served package lacks these members: only
 * what the Square column screen calls. It behaves as a device without the Play Store: the service
 * has no binding, so a review request fails at once.
 */
package d.b.a.c.a.e;

import d.b.a.c.a.g.n;

/** A review request sent through the service's binding. */
public class h {
    public h(j service, n<?> source, n<?> result) {
    }
}
