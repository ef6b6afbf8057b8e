// Stand-in for a library internal named by the lambda bundles; declarations only.
package deferred;

public class DeferredValue {
    public interface Callback {
        void handle(LazyValue value);
    }
}
