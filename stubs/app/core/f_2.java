// Stand-in for a library internal named by the lambda bundles; declarations only.
package app.core;

public class f_2 {
    public f_2(Object first, Object second, int kind) {
    }
}
