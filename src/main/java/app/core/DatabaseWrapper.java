/*
 * Wraps another sqlite.OpenHelper, passes the database name and the write-ahead-logging setting
 * through to that delegate, and exposes the delegate through getDelegate.
 */
package app.core;

import java.util.ArrayList;
import java.util.Objects;

public final class DatabaseWrapper implements sqlite.OpenHelper, DelegatingHelper {
    /**
     * Both getDatabaseName and setWriteAheadLoggingEnabled dereference this, so it has to be set
     * before either is called.
     */
    public sqlite.OpenHelper delegate;
    public DatabaseSession openHelper;

    @Override
    public sqlite.Database getDatabase() {
        Objects.requireNonNull(openHelper);
        throw null;
    }

    @Override
    public void close() {
        Objects.requireNonNull(openHelper);
        throw null;
    }

    @Override
    public sqlite.OpenHelper getDelegate() {
        return delegate;
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean wal) {
        delegate.setWriteAheadLoggingEnabled(wal);
    }

    /**
     * Holds SQL text and positional bind values; DeferredAction kind 0 binds bindArgs element i-1
     * to parameter i.
     */
    public static class SqlStatement implements sqlite.Statement {
        public String sql;
        public ArrayList<Object> bindArgs;
    }

    public static final class DatabaseSession implements sqlite.Database {
    }
}
