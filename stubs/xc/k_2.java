// Stand-in for a library internal named by the lambda bundles; declarations only.
package xc;

public class k_2 {
    public k_2(Object first, Object second) {
    }
}
