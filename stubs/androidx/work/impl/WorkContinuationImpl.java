// Stand-in for a WorkManager internal class; only the members this app's dispatchers use.
package androidx.work.impl;

import java.util.List;
import java.util.Set;

/**
 * Does not extend WorkContinuation here, unlike WorkManager's class.
 */
public class WorkContinuationImpl {
    public WorkManagerImpl a;
    public List<String> d;
    public static Set<String> b(WorkContinuationImpl continuation) {
        return null;
    }
}
