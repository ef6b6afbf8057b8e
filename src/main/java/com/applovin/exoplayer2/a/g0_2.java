/*
 * Holds two objects whose types depend on the callback used. b hands a provider to two handlers,
 * run queues work for the item of an s_2, and invoke forwards both objects with the target to
 * a_2.v.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;

import g9.l_2;
import g9.m_2;
import g9.s_2;

import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import k9.i_2;

public final class g0_2 implements p_2.a_2, l9.a_2.a_3, pc.a_2 {

    public final Object c;

    public final Object d;

    public g0_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public void b(l9.b_2 provider) {
        l9.a_2.a_3 firstHandler = (l9.a_2.a_3) this.c;
        l9.a_2.a_3 secondHandler = (l9.a_2.a_3) this.d;
        // The first handler gets the provider before the second does, so an exception from the
        // first means the second is never called.
        firstHandler.b(provider);
        secondHandler.b(provider);
    }

    @Override
    public void run() {
        s_2 source = (s_2) this.c;
        v8.q_2.b_2 argument = (v8.q_2.b_2) this.d;
        g9.o0_2 handler = source.f;
        i_2 item = source.h;
        Objects.requireNonNull(handler);
        // When item.b.c is true, the id lookup is skipped, but the entries below are still queued.
        if (!item.b.c) {
            handler.c.getId().addOnSuccessListener(new z_2(handler, item, argument));
        }
        // Each value in handler.f.c gets its own task on the shared executor m_2.f, so they run in
        // no set order. An empty map queues nothing.
        for (m_2.c_2 entry : handler.f.c.values()) {
            ((ThreadPoolExecutor) m_2.f).execute(new l_2(entry, item, argument));
        }
    }

    @Override
    public void invoke(Object obj) {
        a_2.v((b_2.a_2) this.c, (o_2) this.d, (b_2) obj);
    }
}
