// Stand-in for a WorkManager internal class; only the members this app's dispatchers use.
package androidx.work.impl.utils;

import androidx.work.impl.WorkManagerImpl;

public class CancelWorkRunnable {
    public static void a(WorkManagerImpl workManager, String id) {}
}
