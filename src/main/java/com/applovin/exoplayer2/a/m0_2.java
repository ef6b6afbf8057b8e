/*
 * In l0_2.apply this serves as the filter. c negates owner.b, so an item passes only when
 * owner.b(item, source) is false. invoke forwards to a_2.g0.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.l.p_2;

import g9.b1_2;
import g9.y0_2;

import pc.d_2;

public final class m0_2 implements p_2.a_2, d_2 {

    public final Object c;

    public final Object d;

    public m0_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public boolean c(Object obj) {
        b1_2 owner = (b1_2) this.c;
        k9.n_2 source = (k9.n_2) this.d;
        y0_2 item = (y0_2) obj;
        return !owner.b(item, source);
    }

    @Override
    public void invoke(Object obj) {
        a_2.g0((b_2.a_2) this.c, (ak) this.d, (b_2) obj);
    }
}
