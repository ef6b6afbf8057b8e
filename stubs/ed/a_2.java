// Stand-in for a library internal named by the lambda bundles; declarations only.
package ed;

public class a_2 {
    public static lc.h b(Object source) {
        return null;
    }
}
