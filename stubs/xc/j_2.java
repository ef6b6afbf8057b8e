// Stand-in for a library internal named by the lambda bundles; declarations only.
package xc;

public class j_2 {
    public j_2(Object value) {
    }
}
