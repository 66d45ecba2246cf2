/*
 * Stand-in for the Play Store in-app review client, whose served package lacks these members: only
 * what the Square column screen calls. It behaves as a device without the Play Store: the service
 * has no binding, so a review request fails at once.
 */
package d.b.a.c.a.g;

import java.util.ArrayList;
import java.util.List;

/** A task that completes once, with a result or a failure. */
public class r<T> {
    private final List<a<T>> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception failure;

    /** Adds a listener; it is told at once when the task is already complete. */
    public void a(a<T> listener) {
        if (complete) {
            listener.a(this);
        } else {
            listeners.add(listener);
        }
    }

    public T b() {
        return result;
    }

    /** Whether the task completed with a result. */
    public boolean c() {
        return complete && failure == null;
    }

    public void d(Exception exception) {
        failure = exception;
        complete();
    }

    public void e(T value) {
        result = value;
        complete();
    }

    private void complete() {
        complete = true;
        for (a<T> listener : listeners) {
            listener.a(this);
        }
        listeners.clear();
    }
}
