// Stand-in for a library internal named by the lambda bundles; declarations only.
package eventstore;

public class LocalEventStore {
    public void recordLogDrop(long count, clientmetrics.LogDropInfo.Reason reason, String source) {
    }

    public void recordFailure(Iterable events) {
    }

    public Iterable<transport.DeliveryContext> loadActiveContexts() {
        return null;
    }

    public interface Operation {
    }

    public static class MetadataEntry {
        public MetadataEntry(String key, String value, Object extra) {
        }
    }
}
