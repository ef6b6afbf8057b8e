// Stand-in for a library internal named by the lambda bundles; declarations only.
package g9;

public class k0_2 {
    public static k0_2 e;
}
