// Stand-in for a library internal named by the lambda bundles; declarations only.
package lc;

public class e_2 {
}
