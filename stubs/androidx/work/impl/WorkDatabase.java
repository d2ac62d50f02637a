// Stand-in for a WorkManager internal class; only the members this app's dispatchers use.
package androidx.work.impl;

import androidx.work.impl.model.WorkSpecDao;

/**
 * Not a RoomDatabase here, while WorkManager's WorkDatabase is an abstract RoomDatabase subclass.
 */
public class WorkDatabase {
    public void c() {}
    public void p() {}
    public void f() {}
    public WorkSpecDao x() {
        return null;
    }
}
