// Stand-in for a library internal named by the lambda bundles; declarations only.
package operators;

public class JustValue<T> implements reactive.MaybeValue {
    public JustValue(Object value) {
    }
}
