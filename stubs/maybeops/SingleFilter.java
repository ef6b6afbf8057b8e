// Stand-in for a library internal named by the lambda bundles; declarations only.
package maybeops;

public class SingleFilter<T> {
    public SingleFilter(Object source, Object predicate) {
    }
}
