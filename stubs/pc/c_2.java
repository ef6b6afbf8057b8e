// Stand-in for a library internal named by the lambda bundles; declarations only.
package pc;

public interface c_2 {
    Object apply(Object value);
}
