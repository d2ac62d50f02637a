// Stand-in for a Room internal class; only the members this app's dispatchers use.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class RoomConnectionManager {
    public SupportSQLiteDatabase c;
}
