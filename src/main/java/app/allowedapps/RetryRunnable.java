/*
 * Asks the main fragment to show its connecting state for the next attempt: a stored retry count
 * of 2 calls showConnecting with 3.
 */
package app.allowedapps;


import kotlin.jvm.internal.Intrinsics;
import app.strings.StringTable;

public final class RetryRunnable implements Runnable {
    public final MainFragment owner;
    
    public final int retryCount;
    
    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(owner, StringTable.decode(-52370252570580L));
        owner.showConnecting(retryCount + 1);
    }
    
    public RetryRunnable(final MainFragment owner, final int retryCount) {
        super();
        this.owner = owner;
        this.retryCount = retryCount;
    }
}
