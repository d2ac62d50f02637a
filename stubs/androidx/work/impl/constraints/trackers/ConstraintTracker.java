// Stand-in for a WorkManager internal class; only the members this app's dispatchers use.
package androidx.work.impl.constraints.trackers;

public class ConstraintTracker<T> {
    public T e;
}
