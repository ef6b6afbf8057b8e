// Stand-in for a library internal named by the lambda bundles; declarations only.
package observableops;

public class ScalarFlatMap<T> implements reactive.ObservableValue {
    public ScalarFlatMap(Object value, Object mapper) {
    }
}
