// Stand-in for a library internal named by the lambda bundles; declarations only.
package metrics;

public enum EngagementType {
    IMPRESSION_EVENT_TYPE
}
