/*
 * Runnable with a single target whose role is chosen by the kind code. Kind 0 tells a
 * DatabaseHolder's query callback that a transaction succeeded by passing the fixed text
 * "TRANSACTION SUCCESSFUL" and an empty list. Any other kind schedules a new kind-2
 * DispatchCallback for the given work service on that service's scheduler.
 */
package app.core;

import java.util.Collections;

public final class ResultRunnable implements Runnable {

    // Selects which of the bundled behaviours run() performs.
    public final int kind;
    public final Object target;

    public ResultRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final DatabaseHolder holder = (DatabaseHolder) target;
                holder.delegate.onQuery(
                        "TRANSACTION SUCCESSFUL",
                        Collections.emptyList());
                break;
            }
            default: {
                final scheduling.WorkService service = (scheduling.WorkService) target;
                service.scheduler.schedule(new DispatchCallback(service, 2));
                break;
            }
        }
    }

}
