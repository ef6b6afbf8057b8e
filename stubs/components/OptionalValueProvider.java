// Stand-in for a library internal named by the lambda bundles; declarations only.
package components;

public class OptionalValueProvider {
    public inject.ValueProvider delegate;
    public inject.DeferredValue.Handler handler;
}
