/*
 * Six shared instances, indexed 0 to 5, implement several factory and callback interfaces, and
 * most methods delegate straight to static calls. Only a and createExtractors read the index, and
 * index 2 changes the result only in createExtractors.
 */
package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.e.e.d_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;

import fa.i_2;

import java.util.Map;

import u3.e_2;

public final class n0_2 implements p_2.b_2, g_2.a_2, l_2, com.applovin.exoplayer2.g.e.g_2.a_2, e_2 {

    public static final n0_2 d = new n0_2(0);

    public static final n0_2 e = new n0_2(1);

    public static final n0_2 f = new n0_2(2);

    public static final n0_2 g = new n0_2(3);

    public static final n0_2 h = new n0_2(4);

    public static final n0_2 i = new n0_2(5);

    /**
     * Index set by the constructor. evaluate, invoke, apply and fromBundle ignore it.
     */
    public final int c;

    public n0_2(int index) {
        this.c = index;
    }

    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // The five ints pass to g_2.c unchanged and in the same order.
        return com.applovin.exoplayer2.g.e.g_2.c(i, i2, i3, i4, i5);
    }

    @Override
    public void invoke(Object obj, m_2 flags) {
        a_2.i0((b_2) obj, flags);
    }

    @Override
    public h_2[] a(Uri uri, Map map) {
        switch (this.c) {
            // Both branches make the same call, so a returns the result of b0_2.a whatever the
            // index.
            case 2:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
            default:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
        }
    }

    @Override
    public Object apply(Object obj) {
        return ((i_2) obj).r();
    }

    @Override
    public g_2 fromBundle(Bundle bundle) {
        return ab_2.b(bundle);
    }

    @Override
    public h_2[] createExtractors() {
        switch (this.c) {
            // Index 2, which instance f holds, gets d_2.i(). Every other index gets j.a_2.d().
            case 2:
                return d_2.i();
            default:
                return com.applovin.exoplayer2.e.j.a_2.d();
        }
    }
}
