// Stand-in for a library internal named by the lambda bundles; declarations only.
package maybeops;

public class MaybeJust<T> implements reactive.MaybeValue {
    public MaybeJust(Object value) {
    }
}
