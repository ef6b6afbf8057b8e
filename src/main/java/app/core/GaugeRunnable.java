/*
 * Runnable that pairs a target, a name and a payload under a kind code. Kind 0 passes the name as
 * the SQL text, together with the payload list, to the DatabaseHolder's query callback. Any other
 * kind hands the manager, the name and the app state to a static method on GaugeManager.
 */
package app.core;

import com.google.firebase.perf.session.gauges.GaugeManager;

import java.util.List;

public final class GaugeRunnable implements Runnable {

    // Selects which of the bundled behaviours run() performs.
    public final int kind;
    public final Object target;
    public final String name;
    public final Object payload;

    public GaugeRunnable(Object target, String name, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.name = name;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final DatabaseHolder holder = (DatabaseHolder) target;
                // For kind 0 the payload must be a List; any other type throws ClassCastException
                // when the runnable runs.
                final List list = (List) payload;
                holder.delegate.onQuery(name, list);
                break;
            }
            default: {
                final GaugeManager manager = (GaugeManager) target;
                final metric.AppState appState = (metric.AppState) payload;
                GaugeManager.a(manager, name, appState);
                break;
            }
        }
    }

}
