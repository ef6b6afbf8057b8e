// Stand-in for a library internal named by the lambda bundles; declarations only.
package dispatch;

public class MetricDispatcher {
    public void send(metric.MetricEnvelope.Builder message, metric.AppState state) {
    }
}
