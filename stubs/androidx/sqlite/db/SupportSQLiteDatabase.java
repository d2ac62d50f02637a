// Stand-in for androidx.sqlite's database interface; only used as a type here.
package androidx.sqlite.db;

/**
 * Declares no methods here, while androidx.sqlite's interface has query, execSQL and the
 * transaction calls.
 */
public interface SupportSQLiteDatabase {
}
