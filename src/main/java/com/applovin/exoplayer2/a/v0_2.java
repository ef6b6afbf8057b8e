/*
 * Each static method takes a b_2 listener and, in all cases but one, a b_2.a_2 event plus event
 * data. Every body is empty, so all arguments are ignored and nothing is returned or thrown. The
 * methods fall into groups that share a parameter list and differ only by name.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.c.h;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.m.o_2;

import java.io.IOException;

// Empty static defaults for the listener callbacks.
public final class v0_2 {
    /**
     * A has the same parameters as Q and, like it, ignores them.
     */
    public static void A(b_2 listener, b_2.a_2 event, com.applovin.exoplayer2.v_2 first, h second) {
    }

    /**
     * B, R, b0 and g0 each take an event with an Exception and drop both.
     */
    public static void B(b_2 listener, b_2.a_2 event, Exception error) {
    }

    public static void C(b_2 listener, b_2.a_2 event, Object first, long second) {
    }

    /**
     * D and S take a String. The deprecated E and T add a long, and F and U add two longs.
     */
    public static void D(b_2 listener, b_2.a_2 event, String first) {
    }

    @Deprecated
    public static void E(b_2 listener, b_2.a_2 event, String first, long second) {
    }

    public static void F(b_2 listener, b_2.a_2 event, String first, long second, long third) {
    }

    /**
     * G, V, c0 and k0 take one boolean, as does the deprecated h0. W and the deprecated H add an
     * int.
     */
    public static void G(b_2 listener, b_2.a_2 event, boolean first) {
    }

    @Deprecated
    public static void H(b_2 listener, b_2.a_2 event, boolean first, int second) {
    }

    public static void I(b_2 listener, an first, b_2.b_3 second) {
    }

    /**
     * J, X and a take only the event and are deprecated. d0, i0, l0, n0 and o0 take the same but
     * are not deprecated.
     */
    @Deprecated
    public static void J(b_2 listener, b_2.a_2 event) {
    }

    /**
     * K, Y, c, j0 and m0 take one int. e0 does too but is deprecated.
     */
    public static void K(b_2 listener, b_2.a_2 event, int first) {
    }

    /**
     * L and g both take an int followed by two longs.
     */
    public static void L(b_2 listener, b_2.a_2 event, int first, long second, long third) {
    }

    /**
     * The deprecated M and h pair an int with an e_2. N, Z, f0 and s take the e_2 alone.
     */
    @Deprecated
    public static void M(b_2 listener, b_2.a_2 event, int first, e_2 second) {
    }

    public static void N(b_2 listener, b_2.a_2 event, e_2 first) {
    }

    /**
     * O, a0 and v share the j_2 and m_2 pair. w adds an IOException and a boolean, and x takes the
     * m_2 alone.
     */
    public static void O(b_2 listener, b_2.a_2 event, j_2 first, m_2 second) {
    }

    /**
     * P and z both take a v_2 and are deprecated.
     */
    @Deprecated
    public static void P(b_2 listener, b_2.a_2 event, com.applovin.exoplayer2.v_2 first) {
    }

    public static void Q(b_2 listener, b_2.a_2 event, com.applovin.exoplayer2.v_2 first, h second) {
    }

    public static void R(b_2 listener, b_2.a_2 event, Exception error) {
    }

    public static void S(b_2 listener, b_2.a_2 event, String first) {
    }

    @Deprecated
    public static void T(b_2 listener, b_2.a_2 event, String first, long second) {
    }

    public static void U(b_2 listener, b_2.a_2 event, String first, long second, long third) {
    }

    public static void V(b_2 listener, b_2.a_2 event, boolean first) {
    }

    public static void W(b_2 listener, b_2.a_2 event, boolean first, int second) {
    }

    @Deprecated
    public static void X(b_2 listener, b_2.a_2 event) {
    }

    public static void Y(b_2 listener, b_2.a_2 event, int first) {
    }

    public static void Z(b_2 listener, b_2.a_2 event, e_2 first) {
    }

    @Deprecated
    public static void a(b_2 listener, b_2.a_2 event) {
    }

    public static void a0(b_2 listener, b_2.a_2 event, j_2 first, m_2 second) {
    }

    /**
     * b is the only method that takes a float on its own.
     */
    public static void b(b_2 listener, b_2.a_2 event, float first) {
    }

    public static void b0(b_2 listener, b_2.a_2 event, Exception error) {
    }

    public static void c(b_2 listener, b_2.a_2 event, int first) {
    }

    public static void c0(b_2 listener, b_2.a_2 event, boolean first) {
    }

    public static void d(b_2 listener, b_2.a_2 event, int first, int second) {
    }

    public static void d0(b_2 listener, b_2.a_2 event) {
    }

    /**
     * e is deprecated and takes three ints and a float, the longest numeric list here.
     */
    @Deprecated
    public static void e(b_2 listener, b_2.a_2 event, int first, int second, int third, float fourth) {
    }

    @Deprecated
    public static void e0(b_2 listener, b_2.a_2 event, int first) {
    }

    public static void f(b_2 listener, b_2.a_2 event, int first, long second) {
    }

    public static void f0(b_2 listener, b_2.a_2 event, e_2 first) {
    }

    public static void g(b_2 listener, b_2.a_2 event, int first, long second, long third) {
    }

    public static void g0(b_2 listener, b_2.a_2 event, Exception error) {
    }

    @Deprecated
    public static void h(b_2 listener, b_2.a_2 event, int first, e_2 second) {
    }

    @Deprecated
    public static void h0(b_2 listener, b_2.a_2 event, boolean first) {
    }

    /**
     * The deprecated i pairs an int with a v_2. The deprecated j pairs an int with a String and a
     * long.
     */
    @Deprecated
    public static void i(b_2 listener, b_2.a_2 event, int first, com.applovin.exoplayer2.v_2 second) {
    }

    public static void i0(b_2 listener, b_2.a_2 event) {
    }

    @Deprecated
    public static void j(b_2 listener, b_2.a_2 event, int first, String second, long third) {
    }

    public static void j0(b_2 listener, b_2.a_2 event, int first) {
    }

    public static void k(b_2 listener, b_2.a_2 event, long first) {
    }

    public static void k0(b_2 listener, b_2.a_2 event, boolean first) {
    }

    public static void l(b_2 listener, b_2.a_2 event, long first, int second) {
    }

    public static void l0(b_2 listener, b_2.a_2 event) {
    }

    public static void m(b_2 listener, b_2.a_2 event, ab_2 first, int second) {
    }

    public static void m0(b_2 listener, b_2.a_2 event, int first) {
    }

    public static void n(b_2 listener, b_2.a_2 event, ac_2 first) {
    }

    public static void n0(b_2 listener, b_2.a_2 event) {
    }

    public static void o(b_2 listener, b_2.a_2 event, ak first) {
    }

    public static void o0(b_2 listener, b_2.a_2 event) {
    }

    public static void p(b_2 listener, b_2.a_2 event, am first) {
    }

    public static void q(b_2 listener, b_2.a_2 event, an.a_2 first) {
    }

    /**
     * r takes two an.e_2 values and an int.
     */
    public static void r(b_2 listener, b_2.a_2 event, an.e_2 first, an.e_2 second, int third) {
    }

    public static void s(b_2 listener, b_2.a_2 event, e_2 first) {
    }

    public static void t(b_2 listener, b_2.a_2 event, com.applovin.exoplayer2.g.a_2 first) {
    }

    public static void u(b_2 listener, b_2.a_2 event, ad_2 first, com.applovin.exoplayer2.j.h second) {
    }

    public static void v(b_2 listener, b_2.a_2 event, j_2 first, m_2 second) {
    }

    public static void w(b_2 listener, b_2.a_2 event, j_2 first, m_2 second, IOException third, boolean fourth) {
    }

    public static void x(b_2 listener, b_2.a_2 event, m_2 first) {
    }

    public static void y(b_2 listener, b_2.a_2 event, o_2 first) {
    }

    @Deprecated
    public static void z(b_2 listener, b_2.a_2 event, com.applovin.exoplayer2.v_2 first) {
    }
}
