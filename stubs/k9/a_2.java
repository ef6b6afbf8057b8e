// Stand-in for a library internal named by the lambda bundles; declarations only.
package k9;

public class a_2 {
}
