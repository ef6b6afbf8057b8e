// Stand-in for a library internal named by the lambda bundles; declarations only.
package sqlite;

public interface SqlQuery {
    String getSql();
}
