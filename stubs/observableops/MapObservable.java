// Stand-in for a library internal named by the lambda bundles; declarations only.
package observableops;

public class MapObservable<T> {
    public MapObservable(Object source, Object mapper) {
    }
}
