// Stand-in for a library internal named by the lambda bundles; declarations only.
package g9;

public class l0_2 {
    public b1_2 h;
    public k9.n_2 i;
}
