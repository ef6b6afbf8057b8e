// Stand-in for a library internal named by the lambda bundles; declarations only.
package app.core;

public class g_2 {
    public g_2(Object first, int kind) {
    }
}
