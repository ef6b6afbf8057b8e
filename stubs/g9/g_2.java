// Stand-in for a library internal named by the lambda bundles; declarations only.
package g9;

public class g_2 {
    public ta.e_2 d;
}
