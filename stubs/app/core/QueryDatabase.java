// Stand-in for a library internal named by the lambda bundles; declarations only.
package app.core;

public class QueryDatabase {
    public interface QueryCallback {
        void onQuery(String sql, java.util.List<Object> args);
    }
}
