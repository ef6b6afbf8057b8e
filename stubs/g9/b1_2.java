// Stand-in for a library internal named by the lambda bundles; declarations only.
package g9;

public class b1_2 {
    public z_2.Store a;
    public Object c;

    public lc.h a() {
        return null;
    }

    public boolean b(y0_2 item, k9.n_2 source) {
        return false;
    }

    public y0_2 c() {
        return null;
    }
}
