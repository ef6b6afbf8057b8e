// Stand-in for a library internal named by the lambda bundles; declarations only.
package pc;

public interface d_2 {
    boolean c(Object value);
}
