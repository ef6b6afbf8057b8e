/*
 * Database marker that holds the query callback to which these runnables report SQL text.
 */
package app.core;

public final class DatabaseHolder implements sqlite.SqlDatabase {
    public QueryDatabase.QueryCallback delegate;
}
