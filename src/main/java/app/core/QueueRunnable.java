/*
 * Runnable that holds a target and one extra value whose meaning depends on the kind code. Kind 0
 * reports a statement name with an empty argument list to a DatabaseHolder's callback. Kind 1
 * passes a string to a static dispatcher helper. Kind 2 installs a value into an optional provider
 * and notifies its waiting handler. The default kind collects a reading for a timestamp and
 * appends it to the collector's list.
 */
package app.core;

import java.util.ArrayList;
import java.util.Objects;

public final class QueueRunnable implements Runnable {

    // Selects which of the bundled behaviours run() performs.
    public final int kind;
    public final Object target;
    public final Object second;

    public QueueRunnable(Object target, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final DatabaseHolder holder = (DatabaseHolder) target;
                final String name = (String) second;
                // A new empty list is created each time, so the callback gets a list of its own
                // rather than null.
                holder.delegate.onQuery(
                        name,
                        new ArrayList<>(0));
                break;
            }
            case 1: {
                final com.applovin.exoplayer2.b.g_2.a_2 dispatcher = (com.applovin.exoplayer2.b.g_2.a_2) target;
                final String value = (String) second;
                com.applovin.exoplayer2.b.g_2.a_2.g(dispatcher, value);
                break;
            }
            case 2: {
                final components.OptionalValueProvider provider = (components.OptionalValueProvider) target;
                final inject.ValueProvider provided = (inject.ValueProvider) second;
                // Any delegate other than the NOT_PROVIDED sentinel means a value is already
                // installed, so a second call throws IllegalStateException.
                if (provider.delegate != components.EmptyProviders.NOT_PROVIDED) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                inject.DeferredValue.Handler handler;
                // The handler is read and cleared, and the delegate is set, all under the
                // provider's lock, so only one call can take the handler. The handler is then
                // called outside the lock.
                synchronized (provider) {
                    handler = provider.handler;
                    provider.handler = null;
                    provider.delegate = provided;
                }

                handler.onAvailable(provided);
                break;
            }
            case 3: {
                final inapp.QueuedExecutor.Entry entry = (inapp.QueuedExecutor.Entry) target;
                Objects.requireNonNull(entry);
                throw null;
            }
            default: {
                final gauges.ReadingCollector collector = (gauges.ReadingCollector) target;
                final clock.Timestamp time = (clock.Timestamp) second;
                final metric.Reading result = collector.collectReading(time);
                // A null reading is skipped, so the list holds only readings that were actually
                // collected.
                if (result != null) {
                    collector.readings.add(result);
                }

                break;
            }
        }
    }

}
