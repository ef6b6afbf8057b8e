// Stand-in for a library internal named by the lambda bundles; declarations only.
package m0;

public class a_2 {
    public static a_2 k;
}
