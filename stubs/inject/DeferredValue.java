// Stand-in for a library internal named by the lambda bundles; declarations only.
package inject;

public class DeferredValue {
    public interface Handler {
        void onAvailable(ValueProvider provider);
    }
}
