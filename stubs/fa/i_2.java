// Stand-in for a library internal named by the lambda bundles; declarations only.
package fa;

public class i_2 {
    public Object r() {
        return null;
    }
}
