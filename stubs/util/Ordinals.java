// Stand-in for a library internal named by the lambda bundles; declarations only.
package util;

public class Ordinals {
    public static boolean equal(Object value, int ordinal) {
        return false;
    }
}
