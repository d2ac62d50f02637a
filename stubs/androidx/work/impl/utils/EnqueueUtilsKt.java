// Stand-in for a WorkManager internal class; only the members this app's dispatchers use.
package androidx.work.impl.utils;

import androidx.work.Configuration;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkDatabase;

public class EnqueueUtilsKt {
    public static void a(WorkDatabase db, Configuration configuration, WorkContinuationImpl continuation) {}
}
