// Stand-in for a library internal named by the lambda bundles; declarations only.
package u3;

public interface e_2 {
    Object apply(Object value);
}
