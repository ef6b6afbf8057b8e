// Stand-in for a library internal named by the lambda bundles; declarations only.
package metric;

public class MetricEnvelope {
    public static Builder newBuilder() {
        return null;
    }

    public static void setTraceData(MetricEnvelope envelope, TraceData data) {
    }

    public static void setRequestData(MetricEnvelope envelope, RequestData data) {
    }

    public static class Builder {
        public MetricEnvelope instance;

        public void prepareWrite() {
        }
    }
}
