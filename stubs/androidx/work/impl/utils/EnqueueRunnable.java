// Stand-in for a WorkManager internal class; only the members this app's dispatchers use.
package androidx.work.impl.utils;

import androidx.work.impl.WorkContinuationImpl;

public class EnqueueRunnable {
    public static boolean a(WorkContinuationImpl continuation) {
        return false;
    }
}
