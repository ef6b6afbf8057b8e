// Stands for Room's SharedSQLiteStatement (short name used by app/db/*DaoImpl): one cached statement guarded by a lock.
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

import n1.f_2;

public abstract class r0_2 {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final n0_2 b;
    public volatile f_2 c;

    public r0_2(n0_2 database) {
        b = database;
    }

    /** The SQL of the statement. */
    public abstract String c();

    /** acquire: the cached statement when the lock is free, else a fresh one. */
    public f_2 a() {
        b.a();
        if (!a.compareAndSet(false, true)) return b.compileStatement(c());
        if (c == null) c = b.compileStatement(c());
        return c;
    }

    /** release */
    public void d(f_2 statement) {
        if (statement == c) a.set(false);
    }
}
