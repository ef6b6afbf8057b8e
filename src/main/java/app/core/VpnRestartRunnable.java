/*
 * Runs either a pending query callback (kind 0) or a restart of the tunnel service's VPN process
 * (any other kind). The restart first writes the profile to the service. It then stops the old
 * runner and interrupts the old thread under the service's process lock. Finally it starts a fresh
 * runner on a new thread and posts a follow-up to the main looper.
 */
package app.core;

import android.os.Handler;

import java.io.IOException;

public final class VpnRestartRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public VpnRestartRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PendingQuery pendingQuery = (PendingQuery) target;
                pendingQuery.callback.onQuery(pendingQuery.name, pendingQuery.values);
                return;
            default:
                vpn.TunnelService service = (vpn.TunnelService) target;
                service.getClass();
                try {
                    // If writing the profile fails, the error is logged and the service aborts.
                    // The old process is left alone and no new one starts.
                    service.profile.writeTo(service);
                } catch (IOException e) {
                    logging.AppLog.error(e);
                    service.abort();
                    return;
                }
                // stopping stays true from here until the old process has been stopped and its
                // thread interrupted, and it is cleared before the new runner is created.
                service.stopping = true;
                logging.AppLog.debug("Stopping old VPN process", new Object[0]);
                vpn.ProcessHandle handle = service.processRunner;
                if (handle != null) {
                    ((vpn.ProcessRunner) handle).stop();
                }
                synchronized (service.processLock) {
                    Thread thread = service.processThread;
                    if (thread != null) {
                        thread.interrupt();
                        try {
                            // Gives the interrupted thread a fixed second before it is replaced.
                            // The lock is held during the wait, and an interrupt of this sleep
                            // ends the wait early.
                            Thread.sleep(1000L);
                        } catch (InterruptedException unused) {
                        }
                    }
                }
                service.stopping = false;
                service.processRunner = new vpn.ProcessRunner(service, service.profile);
                // The new thread is created, stored and started under the same lock, so code that
                // reads processThread under the lock sees either the old thread or the started new
                // one.
                synchronized (service.processLock) {
                    Thread thread2 = new Thread((Runnable) service.processRunner, "OpenVPNProcessThread");
                    service.processThread = thread2;
                    thread2.start();
                }
                // ServiceRunnable kind 1 is posted to the service's main looper only after the new
                // process thread has started.
                new Handler(service.getMainLooper()).post(new ServiceRunnable(service, 1));
                return;
        }
    }
}
