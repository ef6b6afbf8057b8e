// Stand-in for a library internal named by the lambda bundles; declarations only.
package observableops;

public class EmptyObservable implements reactive.ObservableValue {
    public static EmptyObservable INSTANCE;
}
