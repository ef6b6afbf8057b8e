/*
 * Runnable that keeps up to three untyped references and a kind code, and casts them to the types
 * that kind expects when it runs. Kind 0 passes a SQL query's text and the argument list held by a
 * ListHolder to the query callback of a DatabaseHolder. Any other kind puts trace data into a new
 * metric envelope and sends it, with the app state, through a metric dispatcher.
 */
package app.core;

import java.util.Objects;

public final class BuilderRunnable implements Runnable {

    // Selects which of the bundled behaviours run() performs.
    public final int kind;
    public final Object target;
    public final Object second;
    public final Object third;

    public BuilderRunnable(Object target, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.second = second;
        this.third = third;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final DatabaseHolder holder = (DatabaseHolder) target;
                final sqlite.SqlQuery query = (sqlite.SqlQuery) second;
                final ListHolder list = (ListHolder) third;
                holder.delegate.onQuery(
                        query.getSql(),
                        list.items);
                break;
            }
            default: {
                final dispatch.MetricDispatcher dispatcher = (dispatch.MetricDispatcher) target;
                final metric.TraceData content = (metric.TraceData) second;
                final metric.AppState app = (metric.AppState) third;
                // A missing dispatcher throws NullPointerException here, before any builder is
                // created.
                Objects.requireNonNull(dispatcher);
                // Each run gets a fresh builder, so envelopes from separate runs share no state,
                // and prepareWrite is called before the trace data is set on its instance.
                final metric.MetricEnvelope.Builder message = metric.MetricEnvelope.newBuilder();
                message.prepareWrite();
                metric.MetricEnvelope.setTraceData(message.instance, content);
                dispatcher.send(message, app);
                break;
            }
        }
    }

}
