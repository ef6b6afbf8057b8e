/*
 * Stores two objects and an index. run either queues "fiam_action" work for the item of an s_2 or
 * replaces b1_2.c. invoke forwards the pair to one of three a_2 methods.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;

import g9.b1_2;
import g9.k_2;
import g9.m_2;
import g9.s_2;
import g9.z0_2;

import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import k9.i_2;

// The index passed to the constructor selects the behaviour of each callback.
public final class i0_2 implements p_2.a_2, pc.a_2 {

    public final int c;

    public final Object d;

    public final Object e;

    public i0_2(Object first, Object second, int index) {
        this.c = index;
        this.d = first;
        this.e = second;
    }

    @Override
    public void run() {
        switch (this.c) {
            // Only index 3 takes this branch. Every other index falls to default, including the
            // index 4 that v_2 passes.
            case 3:
                s_2 source = (s_2) this.d;
                k9.a_2 action = (k9.a_2) this.e;
                g9.o0_2 handler = source.f;
                i_2 item = source.h;
                Objects.requireNonNull(handler);
                // When item.b.c is true, neither the id-lookup listener nor the handler.c call
                // with "fiam_action" and true runs. The entries in handler.f.a are still queued.
                if (!item.b.c) {
                    handler.c.getId().addOnSuccessListener(new c0(handler, item));
                    handler.c(item, "fiam_action", true);
                }
                for (m_2.a_2 entry : handler.f.a.values()) {
                    ((ThreadPoolExecutor) m_2.f).execute(new k_2(entry, item, action, 0));
                }
                return;
            default:
                b1_2 owner = (b1_2) this.d;
                z0_2 value = (z0_2) this.e;
                owner.getClass();
                // A null value throws NullPointerException with "item is null" before owner.c is
                // touched, so the old value stays.
                Objects.requireNonNull(value, "item is null");
                owner.c = new wc.m_2(value);
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.R((b_2.a_2) this.d, (e_2) this.e, (b_2) obj);
                return;
            case 1:
                a_2.E((b_2.a_2) this.d, (String) this.e, (b_2) obj);
                return;
            // Every index other than 0 and 1 lands here and treats e as an Exception. Any other
            // type in e throws ClassCastException.
            default:
                a_2.T((b_2.a_2) this.d, (Exception) this.e, (b_2) obj);
                return;
        }
    }
}
