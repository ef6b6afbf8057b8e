// Stands for SQLite's SupportSQLiteStatement (short name used by app/db/*DaoImpl), over android.database.sqlite.SQLiteStatement.
package n1;

import android.database.sqlite.SQLiteStatement;

public final class f_2 {
    private final SQLiteStatement statement;

    public f_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindLong */
    public void I(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindNull */
    public void g0(int index) {
        statement.bindNull(index);
    }

    /** bindString */
    public void r(int index, String value) {
        statement.bindString(index, value);
    }

    /** executeInsert */
    public long M0() {
        return statement.executeInsert();
    }

    /** executeUpdateDelete */
    public int u() {
        return statement.executeUpdateDelete();
    }
}
