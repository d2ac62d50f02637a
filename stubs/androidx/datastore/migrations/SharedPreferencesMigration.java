// Stand-in for a DataStore class; only the members this app's dispatchers use.
package androidx.datastore.migrations;

import android.content.Context;

public class SharedPreferencesMigration {
    /**
     * Every argument is ignored here, so nothing is migrated, while DataStore's class copies the
     * named SharedPreferences into the store.
     */
    public SharedPreferencesMigration(Context context, String name, Object keys, Object migrate) {}
}
