// Stand-in for a library internal named by the lambda bundles; declarations only.
package observableops;

public class FlatMapObservable<T> implements reactive.ObservableValue {
    public FlatMapObservable(Object source, Object mapper, boolean delayErrors, int maxConcurrency, int bufferSize) {
    }
}
