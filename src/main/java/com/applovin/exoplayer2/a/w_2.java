/*
 * Wraps one object that each callback casts to its own type. timeUsToTargetTime delegates to
 * e.p_2.a, onSuccess passes the result with the manager to RemoteConfigManager.a, and invoke
 * forwards to a_2.I.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class w_2 implements p_2.a_2, com.applovin.exoplayer2.e.a_2.d_2, OnSuccessListener {

    public final Object c;

    public w_2(Object value) {
        this.c = value;
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        // timeUs passes to a unchanged, and its result is returned as is.
        return ((com.applovin.exoplayer2.e.p_2) this.c).a(timeUs);
    }

    @Override
    public void onSuccess(Object obj) {
        // The task result is cast to Boolean, so any other result type throws ClassCastException.
        RemoteConfigManager.a((RemoteConfigManager) this.c, (Boolean) obj);
    }

    @Override
    public void invoke(Object obj) {
        a_2.I((b_2.a_2) this.c, (b_2) obj);
    }
}
