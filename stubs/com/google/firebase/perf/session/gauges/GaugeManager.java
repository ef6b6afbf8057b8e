// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.google.firebase.perf.session.gauges;

public class GaugeManager {
    public static void a(GaugeManager manager, String session, metric.AppState state) {
    }
}
