// Stand-in for a library internal named by the lambda bundles; declarations only.
package xc;

public class e_2 {
    public e_2(Object first, Object second) {
    }
}
