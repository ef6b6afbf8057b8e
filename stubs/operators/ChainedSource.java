// Stand-in for a library internal named by the lambda bundles; declarations only.
package operators;

public class ChainedSource<T> extends stream.Source {
    public ChainedSource(Object source, Object mapper) {
    }
}
