// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2.a;

/**
 * Declares static helpers that take a listener, but every body is empty, so calling any of them
 * leaves the listener and collector untouched.
 */
public class a_2 {
    public static void G(b_2.a_2 time, com.applovin.exoplayer2.c.e_2 value, b_2 listener) {
    }

    public static void k(b_2.a_2 time, com.applovin.exoplayer2.am value, b_2 listener) {
    }

    public static void q(b_2.a_2 time, b_2 listener) {
    }

    public static void d0(b_2.a_2 time, com.applovin.exoplayer2.g.a_2 value, b_2 listener) {
    }

    public static void P(b_2.a_2 time, b_2 listener) {
    }

    public static void v(b_2.a_2 time, com.applovin.exoplayer2.m.o_2 value, b_2 listener) {
    }

    public static void h(b_2.a_2 time, b_2 listener) {
    }

    public static void R(b_2.a_2 time, com.applovin.exoplayer2.c.e_2 value, b_2 listener) {
    }

    public static void E(b_2.a_2 time, String value, b_2 listener) {
    }

    public static void T(b_2.a_2 time, Exception value, b_2 listener) {
    }

    public static void V(b_2.a_2 time, com.applovin.exoplayer2.ac_2 value, b_2 listener) {
    }

    public static void j0(b_2.a_2 time, com.applovin.exoplayer2.c.e_2 value, b_2 listener) {
    }

    public static void g0(b_2.a_2 time, com.applovin.exoplayer2.ak value, b_2 listener) {
    }

    public static void i0(b_2 listener, com.applovin.exoplayer2.l.m_2 flags) {
    }

    public static void M(a_2 collector, com.applovin.exoplayer2.an player, b_2 listener, com.applovin.exoplayer2.l.m_2 flags) {
    }

    public static void c0(b_2.a_2 time, b_2 listener) {
    }

    public static void I(b_2.a_2 time, b_2 listener) {
    }
}
