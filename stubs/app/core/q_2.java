// Stands for Room's EntityInsertionAdapter (short name used by app/db/*DaoImpl): a shared insert statement that binds an entity.
package app.core;

import n1.f_2;

public abstract class q_2<T> extends r0_2 {
    public q_2(n0_2 database) {
        super(database);
    }

    /** Binds the entity's values to the statement. */
    public abstract void e(f_2 statement, T value);
}
