// Stand-in for a library internal named by the lambda bundles; declarations only.
package operators;

public class FilteredSource<T> extends stream.Source {
    public FilteredSource(Object source, Object predicate) {
    }
}
