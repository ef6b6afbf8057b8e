/*
 * apply builds a reactive chain for a b1_2 and k9.n_2 from a z0_2 value. invoke forwards to
 * a_2.j0, and run stores a ta.e_2 into g9.g_2.d.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

import g9.b1_2;
import g9.g_2;
import g9.y0_2;
import g9.z0_2;

import java.util.Objects;

import app.core.k_2;

import xc.e_2;
import xc.h;
import xc.j_2;

public final class l0_2 implements p_2.a_2, pc.a_2, pc.c_2 {

    public final Object c;

    public final Object d;

    public l0_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public Object apply(Object obj) {
        b1_2 owner = (b1_2) this.c;
        k9.n_2 source = (k9.n_2) this.d;
        z0_2 value = (z0_2) obj;
        owner.getClass();
        // If H returns null, this throws NullPointerException with "The item is null" before any
        // source is built.
        y0_2 computed = value.H(source.b(), owner.c());
        Objects.requireNonNull(computed, "The item is null");
        j_2 computedSource = new j_2(computed);
        // m0_2 keeps only the items for which owner.b(item, source) is false.
        m0_2 filter = new m0_2(owner, source);
        e_2 filtered = new e_2(computedSource, filter);
        y0_2 current = owner.c();
        j_2 currentSource = new j_2(current);
        // The filtered value and the current value of owner are joined in n_2. The chain then
        // applies k_2 with code 5, and finally v_2, which writes values back through owner.
        xc.n_2 combined = new xc.n_2(filtered, currentSource);
        k_2 action = new k_2(value, source, 5);
        xc.k_2 chained = new xc.k_2(combined, action);
        v_2 mapper = new v_2(owner);
        return new h(chained, mapper, false);
    }

    @Override
    public void invoke(Object obj) {
        a_2.j0((b_2.a_2) this.c, (com.applovin.exoplayer2.c.e_2) this.d, (b_2) obj);
    }

    @Override
    public void run() {
        ((g_2) this.c).d = (ta.e_2) this.d;
    }
}
