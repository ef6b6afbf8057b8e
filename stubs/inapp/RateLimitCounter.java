// Stand-in for a library internal named by the lambda bundles; declarations only.
package inapp;

public class RateLimitCounter {
    public static com.google.protobuf.n_2.a_2 newBuilder(RateLimitCounter counter) {
        return null;
    }

    public static void clearValue(RateLimitCounter counter) {
    }

    public static void setValue(RateLimitCounter counter, long value) {
    }

    public long getValue() {
        return 0;
    }
}
