/*
 * Wraps one object that each callback casts to its own type. a checks a field, then returns a task
 * that is already complete, and invoke forwards the event.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import i9.t_2;

import java.util.Objects;

import lc.e_2;
import lc.f_2;

public final class h0_2 implements p_2.a_2, f_2, SuccessContinuation {

    public final Object c;

    public h0_2(Object value) {
        this.c = value;
    }

    @Override
    public void a(e_2 emitter) {
        // Throws NullPointerException if field a is null and does nothing else. The emitter is
        // never used.
        Objects.requireNonNull(((t_2) this.c).a);
    }

    @Override
    public Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 result = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.c;
        ia.f_2 container = (ia.f_2) obj;
        // The container is cast and then ignored. The task holds the stored value and is already
        // complete.
        return Tasks.forResult(result);
    }

    @Override
    public void invoke(Object obj) {
        a_2.h((b_2.a_2) this.c, (b_2) obj);
    }
}
