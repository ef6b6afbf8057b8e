// Stands for Room's DBUtil (short name used by app/db/*DaoImpl): runs a query on the database.
package m1;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.core.n0_2;
import app.core.p0_2;

public final class c_2 {
    public static Cursor b(n0_2 db, p0_2 query, boolean maybeCopy, CancellationSignal signal) {
        return db.query(query, signal);
    }
}
