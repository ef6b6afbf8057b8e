// Stands for Room's RoomSQLiteQuery (short name used by app/db/*DaoImpl): SQL with its bound arguments.
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

public final class p0_2 {
    private final String sql;
    private final long[] args;

    private p0_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new long[argCount];
    }

    /** acquire */
    public static p0_2 p(String sql, int argCount) {
        return new p0_2(sql, argCount);
    }

    /** bindLong */
    public void I(int index, long value) {
        args[index - 1] = value;
    }

    /** release: nothing is pooled here. */
    public void G() {
    }

    Cursor query(SQLiteDatabase db, CancellationSignal signal) {
        return db.rawQueryWithFactory((d, driver, table, query) -> {
            for (int i = 0; i < args.length; i++) query.bindLong(i + 1, args[i]);
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null, signal);
    }
}
