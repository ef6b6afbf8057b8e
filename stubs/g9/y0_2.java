// Stand-in for a library internal named by the lambda bundles; declarations only.
package g9;

public class y0_2 {
}
