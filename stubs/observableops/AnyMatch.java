// Stand-in for a library internal named by the lambda bundles; declarations only.
package observableops;

public class AnyMatch<T> {
    public AnyMatch(Object source, Object predicate) {
    }
}
