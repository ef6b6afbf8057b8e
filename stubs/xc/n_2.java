// Stand-in for a library internal named by the lambda bundles; declarations only.
package xc;

public class n_2 {
    public n_2(Object first, Object second) {
    }
}
