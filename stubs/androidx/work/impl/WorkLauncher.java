// Stand-in for a WorkManager internal class; only the members this app's dispatchers use.
package androidx.work.impl;

public interface WorkLauncher {
    void c(StartStopToken token, int reason);
}
