// Stands for Room's RoomDatabase (short name used by app/db/*DaoImpl): a small working replacement over a SQLiteOpenHelper.
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;
import android.os.Looper;

import n1.f_2;

/**
 * Runs transactions, statements and queries on the helper's writable database, and throws on the
 * main thread even where Room would allow main-thread queries.
 */
public abstract class n0_2 {
    private final SQLiteOpenHelper helper;

    protected n0_2(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase b() {
        return helper.getWritableDatabase();
    }

    /** assertNotMainThread */
    public void a() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    public void i() {
        a();
        b().beginTransaction();
    }

    public void n() {
        b().setTransactionSuccessful();
    }

    public void j() {
        b().endTransaction();
    }

    public f_2 compileStatement(String sql) {
        a();
        return new f_2(b().compileStatement(sql));
    }

    public Cursor query(p0_2 query, CancellationSignal signal) {
        a();
        return query.query(b(), signal);
    }
}
