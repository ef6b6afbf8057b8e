// Stand-in for a library internal named by the lambda bundles; declarations only.
package yc;

public class c_2 {
    public c_2(Object value) {
    }
}
