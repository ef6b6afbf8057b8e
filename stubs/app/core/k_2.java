// Stand-in for a library internal named by the lambda bundles; declarations only.
package app.core;

public class k_2 {
    public k_2(Object first, Object second, int kind) {
    }
}
