// Stand-in for a WorkManager internal class; only the members this app's dispatchers use.
package androidx.work.impl;

import android.content.Context;
import androidx.work.Configuration;
import java.util.List;

/**
 * Does not extend WorkManager here, unlike WorkManager's own class.
 */
public class WorkManagerImpl {
    public Context a;
    public Configuration b;
    public WorkDatabase c;
    public List e;
}
