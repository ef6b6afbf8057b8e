// Stand-in for a library internal named by the lambda bundles; declarations only.
package ta;

public class a_2 {
}
