// Stand-in for a WorkManager internal class; only the members this app's dispatchers use.
package androidx.work.impl.background.systemjob;

import android.app.job.JobScheduler;
import android.content.Context;

public class JobSchedulerExtKt {
    public static JobScheduler b(Context context) {
        return null;
    }
}
