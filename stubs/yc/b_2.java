// Stand-in for a library internal named by the lambda bundles; declarations only.
package yc;

public class b_2 {
    public b_2(Object first, Object second) {
    }
}
