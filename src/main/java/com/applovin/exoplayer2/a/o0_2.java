/*
 * apply decides whether an sa.c_2 value needs extra work for the "ON_FOREGROUND" event. invoke
 * forwards to a_2.M with flags, and run passes a ta.b_2 to g9.z_2.b, which k0_2 uses after its
 * write.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;

import g9.b1_2;
import g9.z0_2;

import java.util.Objects;

import app.core.f_2;
import app.core.g_2;

import lc.h;

import wc.l_2;
import wc.m_2;

import yc.d_2;

public final class o0_2 implements p_2.b_2, pc.a_2, pc.c_2 {

    public final Object c;

    public final Object d;

    public o0_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public Object apply(Object obj) {
        g9.l0_2 owner = (g9.l0_2) this.c;
        String event = (String) this.d;
        sa.c_2 value = (sa.c_2) obj;
        Objects.requireNonNull(owner);
        h result;
        // event must be non-null or this line throws. The chain runs only when value.I() is false
        // and event is exactly "ON_FOREGROUND". Otherwise the value comes back unchanged inside
        // m_2.
        if (!value.I() && event.equals("ON_FOREGROUND")) {
            b1_2 store = owner.h;
            k9.n_2 source = owner.i;
            // Reads from store, supplies z0_2.G() through l, then applies f_2 with code 3 and e0_2
            // with code 4 to store and source.
            h checked = store.a().l(h.h(z0_2.G())).i(new f_2(store, source, 3)).f(new e0_2(store, source, 4));
            Objects.requireNonNull(checked);
            l_2 wrapped = new l_2(checked);
            g9.k0_2 callback = g9.k0_2.e;
            yc.b_2 observed = new yc.b_2(wrapped, callback);
            Boolean constant = Boolean.FALSE;
            Objects.requireNonNull(constant, "value is null");
            yc.c_2 constantSource = new yc.c_2(constant);
            rc.a_2.g_2 constantFunction = new rc.a_2.g_2(constantSource);
            // A source that emits Boolean.FALSE is wrapped in g_2 and given to d_2 as the fallback
            // for observed.
            d_2 recovered = new d_2(observed, constantFunction);
            m0.a_2 operator = m0.a_2.k;
            // The value is passed to g_2 with code 6 for the last step of the chain.
            result = ed.a_2.b(new wc.f_2(recovered, operator)).i(new g_2(value, 6));
        } else {
            result = ed.a_2.b(new m_2(value));
        }
        return result;
    }

    @Override
    public void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
        a_2.M((a_2) this.c, (an) this.d, (b_2) obj, flags);
    }

    @Override
    public void run() {
        g9.z_2 store = (g9.z_2) this.c;
        ta.b_2 value = (ta.b_2) this.d;
        // Called after the write in k0_2.apply completes, with the updated value.
        store.b(value);
    }
}
