// Stand-in for a library internal named by the lambda bundles; declarations only.
package ia;

public class f_2 {
}
