// Stand-in for a WorkManager internal class; only the members this app's dispatchers use.
package androidx.work.impl.constraints;

public interface ConstraintListener<T> {
    void a(T value);
}
