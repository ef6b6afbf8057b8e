// Stand-in for a library internal named by the lambda bundles; declarations only.
package wc;

public class l_2 {
    public l_2(Object value) {
    }
}
