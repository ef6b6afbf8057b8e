// Stand-in for a library internal named by the lambda bundles; declarations only.
package l9;

public class b_2 {
}
