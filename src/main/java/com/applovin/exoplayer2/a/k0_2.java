/*
 * Pairs two objects. apply adds a ta.a_2 entry to a copy of a ta.b_2 and writes it through g9.z_2.
 * invoke forwards to a_2.V. run queues "fiam_dismiss" work for the item of an s_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.l.p_2;

import g9.m_2;
import g9.s_2;

import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import k9.i_2;

import v8.q_2;

public final class k0_2 implements p_2.a_2, pc.a_2, pc.c_2 {

    public final Object c;

    public final Object d;

    public k0_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public Object apply(Object obj) {
        g9.z_2 store = (g9.z_2) this.c;
        ta.a_2 entry = (ta.a_2) this.d;
        ta.b_2 current = (ta.b_2) obj;
        store.getClass();
        // The builder starts from current, so current is left unchanged and updated holds its
        // entries plus entry.
        com.google.protobuf.n_2.a_2 builder = ta.b_2.J(current);
        builder.v();
        ta.b_2.F((ta.b_2) builder.d, entry);
        ta.b_2 updated = (ta.b_2) builder.t();
        // Once store.a.b(updated) completes, o0_2.run passes updated to store.b. That call
        // therefore always follows the write.
        return store.a.b(updated).d(new o0_2(store, updated));
    }

    @Override
    public void invoke(Object obj) {
        a_2.V((b_2.a_2) this.c, (ac_2) this.d, (b_2) obj);
    }

    @Override
    public void run() {
        s_2 source = (s_2) this.c;
        q_2.a_2 argument = (q_2.a_2) this.d;
        g9.o0_2 handler = source.f;
        i_2 item = source.h;
        Objects.requireNonNull(handler);
        // This uses the same gate as the action path: when item.b.c is true, both calls are
        // skipped. The entries in handler.f.b are still queued.
        if (!item.b.c) {
            handler.c.getId().addOnSuccessListener(new x_2(handler, item, argument));
            handler.c(item, "fiam_dismiss", false);
        }
        for (m_2.b_2 entry : handler.f.b.values()) {
            ((ThreadPoolExecutor) m_2.f).execute(new k1.d0_2(entry, item, 3));
        }
    }
}
