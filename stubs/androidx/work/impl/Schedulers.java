// Stand-in for a WorkManager internal class; only the members this app's dispatchers use.
package androidx.work.impl;

import androidx.work.Configuration;
import java.util.List;

public class Schedulers {
    public static void b(Configuration configuration, WorkDatabase db, List schedulers) {}
}
