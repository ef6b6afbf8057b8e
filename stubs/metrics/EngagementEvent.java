// Stand-in for a library internal named by the lambda bundles; declarations only.
package metrics;

public class EngagementEvent {
    public static void setEventType(EngagementEvent event, EngagementType type) {
    }

    public byte[] toByteArray() {
        return null;
    }
}
