// Stand-in for a library internal named by the lambda bundles; declarations only.
package l8;

public class q_2 {
    public static int c;
}
