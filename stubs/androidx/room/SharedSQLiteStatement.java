// Stand-in for a Room internal class; only the members this app's dispatchers use.
package androidx.room;

public class SharedSQLiteStatement {
    public void b() {}
}
