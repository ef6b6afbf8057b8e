/*
 * Program marker that holds the argument list the runnables pass to the query callback along with
 * the SQL text.
 */
package app.core;

import java.util.List;

public final class ListHolder implements sqlite.SqlProgram {
    public List<Object> items;
}
