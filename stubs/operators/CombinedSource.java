// Stand-in for a library internal named by the lambda bundles; declarations only.
package operators;

public class CombinedSource<T> {
    public CombinedSource(Object sources, Object combiner) {
    }
}
