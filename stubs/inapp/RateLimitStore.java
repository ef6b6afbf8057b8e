// Stand-in for a library internal named by the lambda bundles; declarations only.
package inapp;

public class RateLimitStore {
    public static RateLimitCounters DEFAULT_COUNTERS;
}
