// Stand-in for a library internal named by the lambda bundles; declarations only.
package maybeops;

public class MaybeMap<T> implements reactive.MaybeValue {
    public MaybeMap(Object source, Object mapper) {
    }
}
