// Stand-in for a library internal named by the lambda bundles; declarations only.
package operators;

public class DeferredSource<T> extends stream.Source {
    public DeferredSource(Object supplier) {
    }
}
