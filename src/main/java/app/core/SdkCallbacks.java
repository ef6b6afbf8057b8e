/*
 * Provides shared, stateless callback instances, one per kind. For apply, kind 0 runs an
 * update-or-delete statement and returns its result. Kind 3 turns a throwable into a timeout
 * SynchronizationException. Every other kind returns its byte array input as is. The other
 * callbacks ignore the kind: release and fromBundle forward to static helpers, and
 * onSdkInitialized does nothing.
 */
package app.core;

import android.os.Bundle;

import com.applovin.exoplayer2.h.ad_2;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class SdkCallbacks
        implements functions.Mapper, com.applovin.exoplayer2.d.h.a_2, com.applovin.exoplayer2.g_2.a_2, eventstore.LocalEventStore.Operation,
        encoding.PayloadTransform, AppLovinSdk.SdkInitializationListener {
    /**
     * Shared instances exist for kinds 0, 1, 2, 4 and 5; a kind 3 instance has to be created
     * through the constructor.
     */
    public static final SdkCallbacks KIND_0 = new SdkCallbacks(0);
    public static final SdkCallbacks KIND_1 = new SdkCallbacks(1);
    public static final SdkCallbacks KIND_2 = new SdkCallbacks(2);
    public static final SdkCallbacks KIND_4 = new SdkCallbacks(4);
    public static final SdkCallbacks KIND_5 = new SdkCallbacks(5);

    public final int kind;

    public SdkCallbacks(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object invocationProxy) {
        return switch (this.kind) {
            case 0 -> ((sqlite.Statement) invocationProxy).executeUpdateDelete();
            case 3 -> {
                Throwable th = (Throwable) invocationProxy;
                // Kind 3 always throws and keeps the cause, so it never returns a value.
                throw new SynchronizationException("Timed out while trying to open db.", th);
            }
            // A cast makes no copy, so the caller gets back the same array it passed in.
            default -> (byte[]) invocationProxy;
        };
    }

    @Override
    public void release() {
        com.applovin.exoplayer2.d.g0_2.a();
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        return ad_2.b(bundle);
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration config) {
    }
}
