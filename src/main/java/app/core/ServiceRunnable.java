package app.core;

/**
 * Posted by VpnRestartRunnable to the service's main thread once the new engine thread runs.
 */
public final class ServiceRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ServiceRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Kind 1: the session's time counts from the first connection attempt; retries leave a
        // running timer as it is.
        ((com.evlavia.fastervpn.services.VPNService) target).connectionTracker.start();
    }
}
