// Stand-in for a library internal named by the lambda bundles; declarations only.
package sqlite;

public interface OpenHelper {
    Database getDatabase();

    void close();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
