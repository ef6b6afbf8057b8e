package app.core;

import java.util.List;

/**
 * Holds a query name and its values until ActionRunnable or VpnRestartRunnable kind 0 passes them
 * to callback.onQuery.
 */
public final class PendingQuery implements sqlite.Statement {
    public DatabaseHost.QueryCallback callback;
    public String name;
    public List<Object> values;
}
