// Stand-in for a library internal named by the lambda bundles; declarations only.
package k9;

public class n_2 {
    public Object b() {
        return null;
    }
}
