// Stand-in for a library internal named by the lambda bundles; declarations only.
package persistence;

public class EventStore {
    public interface StoreFunction {
    }
}
