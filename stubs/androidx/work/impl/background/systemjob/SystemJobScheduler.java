// Stand-in for a WorkManager internal class; only the members this app's dispatchers use.
package androidx.work.impl.background.systemjob;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import java.util.List;

public class SystemJobScheduler {
    public static List<JobInfo> e(Context context, JobScheduler scheduler) {
        return null;
    }
    public static void c(JobScheduler scheduler, int id) {}
}
