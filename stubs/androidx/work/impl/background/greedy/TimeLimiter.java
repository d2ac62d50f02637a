// Stand-in for a WorkManager internal class; only the members this app's dispatchers use.
package androidx.work.impl.background.greedy;

import androidx.work.impl.WorkLauncher;

public class TimeLimiter {
    public WorkLauncher b;
}
