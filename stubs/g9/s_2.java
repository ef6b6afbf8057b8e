// Stand-in for a library internal named by the lambda bundles; declarations only.
package g9;

public class s_2 {
    public o0_2 f;
    public k9.i_2 h;
}
