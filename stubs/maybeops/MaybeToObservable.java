// Stand-in for a library internal named by the lambda bundles; declarations only.
package maybeops;

public class MaybeToObservable<T> implements reactive.ObservableValue {
    public MaybeToObservable(Object source) {
    }
}
