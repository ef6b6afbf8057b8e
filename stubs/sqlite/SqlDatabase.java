// Stand-in for a library internal named by the lambda bundles; declarations only.
package sqlite;

public interface SqlDatabase {
    default void execSql(String sql, Object[] args) {
    }

    default boolean isIntegrityOk() {
        return false;
    }

    default String getPath() {
        return null;
    }

    default java.util.List getAttachedDatabases() {
        return null;
    }
}
