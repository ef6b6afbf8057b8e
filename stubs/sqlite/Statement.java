// Stand-in for a library internal named by the lambda bundles; declarations only.
package sqlite;

public interface Statement {
    default int executeUpdateDelete() {
        return 0;
    }

    default long executeInsert() {
        return 0;
    }
}
