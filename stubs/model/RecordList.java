// Stand-in for a library internal named by the lambda bundles; declarations only.
package model;

public class RecordList {
    public static RecordList getDefaultInstance() {
        return null;
    }
}
