// Stand-in for a library internal named by the lambda bundles; declarations only.
package sqlite;

public interface Program {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
