// Stand-in for a Room internal class; only the members this app's dispatchers use.
package androidx.room;

/**
 * A concrete class with no state here, while Room's RoomDatabase is abstract and subclassed for
 * each database.
 */
public class RoomDatabase {
    public Object e(DatabaseConfiguration configuration) {
        return null;
    }
    public boolean l() {
        return false;
    }
    public boolean n() {
        return false;
    }
}
