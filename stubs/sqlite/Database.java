// Stand-in for a library internal named by the lambda bundles; declarations only.
package sqlite;

public interface Database {
    default Program compileStatement(String sql) {
        return null;
    }

    default void execSQL(String sql) {
    }
}
