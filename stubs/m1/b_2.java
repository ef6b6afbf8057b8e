// Stands for Room's CursorUtil (short name used by app/db/*DaoImpl): column lookup by name.
package m1;

import android.database.Cursor;

public final class b_2 {
    /** getColumnIndexOrThrow */
    public static int a(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
