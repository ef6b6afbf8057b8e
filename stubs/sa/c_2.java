// Stand-in for a library internal named by the lambda bundles; declarations only.
package sa;

public class c_2 {
    public boolean I() {
        return false;
    }
}
