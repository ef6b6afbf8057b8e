// Stand-in for a library internal named by the lambda bundles; declarations only.
package yc;

public class d_2 {
    public d_2(Object first, Object second) {
    }
}
