// Stand-in for a library internal named by the lambda bundles; declarations only.
package inapp;

public class RateLimitCounters {
    public static com.google.protobuf.n_2.a_2 newBuilder(RateLimitCounters counters) {
        return null;
    }

    public static Object getMutableCounterMap(RateLimitCounters counters) {
        return null;
    }
}
