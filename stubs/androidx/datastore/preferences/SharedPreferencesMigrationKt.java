// Stand-in for a DataStore class; only the members this app's dispatchers use.
package androidx.datastore.preferences;

public class SharedPreferencesMigrationKt {
    public static Object a;
    public static Object b(Object keys) {
        return null;
    }
    public static Object a() {
        return null;
    }
}
