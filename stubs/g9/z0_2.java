// Stand-in for a library internal named by the lambda bundles; declarations only.
package g9;

public class z0_2 {
    public static z0_2 G() {
        return null;
    }

    public y0_2 H(Object value, y0_2 current) {
        return null;
    }
}
