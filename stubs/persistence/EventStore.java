// Stand-in for a library internal named by the lambda bundles; declarations only.
package persistence;

public class EventStore {
    public static format.PayloadFormat FORMAT;

    public interface StoreFunction {
    }
}
