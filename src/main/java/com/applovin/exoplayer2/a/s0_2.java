/*
 * Groups static methods that each take a b_2 target and a b_2.a_2, plus arguments specific to one
 * event such as a format, an error, a name with timings, or load and media data. Every body is
 * empty, so calling any of them reads no argument, changes no state, returns nothing and cannot
 * fail on null input. Several are marked @Deprecated, which only adds compile-time warnings for
 * callers.
 */
package com.applovin.exoplayer2.a;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.m.o_2;

import java.io.IOException;

public final class s0_2 {
    /**
     * The nullable info is accepted and ignored, like the format.
     */
    public static void A(b_2 target, b_2.a_2 listeners, com.applovin.exoplayer2.v_2 format, @Nullable h_2 info) {
    }

    /**
     * The exception is neither rethrown nor logged.
     */
    public static void B(b_2 target, b_2.a_2 listeners, Exception error) {
    }

    public static void C(b_2 target, b_2.a_2 listeners, Object output, long time) {
    }

    public static void D(b_2 target, b_2.a_2 listeners, String name) {
    }

    @Deprecated
    public static void E(b_2 target, b_2.a_2 listeners, String name, long time) {
    }

    public static void F(b_2 target, b_2.a_2 listeners, String name, long time, long duration) {
    }

    public static void G(b_2 target, b_2.a_2 listeners, boolean flag) {
    }

    @Deprecated
    public static void H(b_2 target, b_2.a_2 listeners, boolean flag, int state) {
    }

    /**
     * Takes an an and a b_2.b_3 in place of the b_2.a_2 listener argument; it still performs no
     * action.
     */
    public static void I(b_2 target, an timeline, b_2.b_3 events) {
    }

    @Deprecated
    public static void J(b_2 target, b_2.a_2 listeners) {
    }

    public static void K(b_2 target, b_2.a_2 listeners, int value) {
    }

    public static void L(b_2 target, b_2.a_2 listeners, int value, long time, long duration) {
    }

    @Deprecated
    public static void M(b_2 target, b_2.a_2 listeners, int value, e_2 counters) {
    }

    public static void N(b_2 target, b_2.a_2 listeners, e_2 counters) {
    }

    /**
     * The j_2 and m_2 pair also appears in a0, v and w, and none of them reads it.
     */
    public static void O(b_2 target, b_2.a_2 listeners, j_2 loadData, m_2 mediaData) {
    }

    @Deprecated
    public static void P(b_2 target, b_2.a_2 listeners, com.applovin.exoplayer2.v_2 format) {
    }

    /**
     * Same signature as A; the nullable info is likewise accepted and not read.
     */
    public static void Q(b_2 target, b_2.a_2 listeners, com.applovin.exoplayer2.v_2 format, @Nullable h_2 info) {
    }

    public static void R(b_2 target, b_2.a_2 listeners, Exception error) {
    }

    public static void S(b_2 target, b_2.a_2 listeners, String name) {
    }

    @Deprecated
    public static void T(b_2 target, b_2.a_2 listeners, String name, long time) {
    }

    public static void U(b_2 target, b_2.a_2 listeners, String name, long time, long duration) {
    }

    public static void V(b_2 target, b_2.a_2 listeners, boolean flag) {
    }

    public static void W(b_2 target, b_2.a_2 listeners, boolean flag, int value) {
    }

    @Deprecated
    public static void X(b_2 target, b_2.a_2 listeners) {
    }

    public static void Y(b_2 target, b_2.a_2 listeners, int value) {
    }

    public static void Z(b_2 target, b_2.a_2 listeners, e_2 counters) {
    }

    @Deprecated
    public static void a(b_2 target, b_2.a_2 listeners) {
    }

    public static void a0(b_2 target, b_2.a_2 listeners, j_2 loadData, m_2 mediaData) {
    }

    public static void b(b_2 target, b_2.a_2 listeners, float value) {
    }

    /**
     * Like B, R and g0, it takes an Exception without throwing, so an error passed here is
     * silently dropped.
     */
    public static void b0(b_2 target, b_2.a_2 listeners, Exception error) {
    }

    public static void c(b_2 target, b_2.a_2 listeners, int value) {
    }

    public static void c0(b_2 target, b_2.a_2 listeners, boolean flag) {
    }

    /**
     * Width and height are not range-checked because nothing reads them; zero or negative values
     * pass through without effect.
     */
    public static void d(b_2 target, b_2.a_2 listeners, int width, int height) {
    }

    public static void d0(b_2 target, b_2.a_2 listeners) {
    }

    @Deprecated
    public static void e(b_2 target, b_2.a_2 listeners, int width, int height, int rotation, float ratio) {
    }

    @Deprecated
    public static void e0(b_2 target, b_2.a_2 listeners, int value) {
    }

    public static void f(b_2 target, b_2.a_2 listeners, int value, long time) {
    }

    public static void f0(b_2 target, b_2.a_2 listeners, e_2 counters) {
    }

    public static void g(b_2 target, b_2.a_2 listeners, int value, long time, long duration) {
    }

    public static void g0(b_2 target, b_2.a_2 listeners, Exception error) {
    }

    @Deprecated
    public static void h(b_2 target, b_2.a_2 listeners, int value, e_2 counters) {
    }

    @Deprecated
    public static void h0(b_2 target, b_2.a_2 listeners, boolean flag) {
    }

    @Deprecated
    public static void i(b_2 target, b_2.a_2 listeners, int value, com.applovin.exoplayer2.v_2 format) {
    }

    public static void i0(b_2 target, b_2.a_2 listeners) {
    }

    @Deprecated
    public static void j(b_2 target, b_2.a_2 listeners, int value, String name, long time) {
    }

    public static void j0(b_2 target, b_2.a_2 listeners, int value) {
    }

    public static void k(b_2 target, b_2.a_2 listeners, long time) {
    }

    public static void k0(b_2 target, b_2.a_2 listeners, boolean flag) {
    }

    public static void l(b_2 target, b_2.a_2 listeners, long time, int value) {
    }

    public static void l0(b_2 target, b_2.a_2 listeners) {
    }

    /**
     * The ab_2 argument may be null, and null is handled the same as any value since the body is
     * empty.
     */
    public static void m(b_2 target, b_2.a_2 listeners, @Nullable ab_2 mediaItem, int value) {
    }

    public static void m0(b_2 target, b_2.a_2 listeners, int value) {
    }

    public static void n(b_2 target, b_2.a_2 listeners, ac_2 parameters) {
    }

    public static void n0(b_2 target, b_2.a_2 listeners) {
    }

    public static void o(b_2 target, b_2.a_2 listeners, ak_2 state) {
    }

    public static void o0(b_2 target, b_2.a_2 listeners) {
    }

    public static void p(b_2 target, b_2.a_2 listeners, am metadata) {
    }

    public static void q(b_2 target, b_2.a_2 listeners, an.a_2 commands) {
    }

    /**
     * Takes two an.e_2 values and an int, and does nothing with any of them.
     */
    public static void r(b_2 target, b_2.a_2 listeners, an.e_2 previous, an.e_2 current, int value) {
    }

    public static void s(b_2 target, b_2.a_2 listeners, e_2 counters) {
    }

    public static void t(b_2 target, b_2.a_2 listeners, com.applovin.exoplayer2.g.a_2 metadata) {
    }

    public static void u(b_2 target, b_2.a_2 listeners, ad_2 groups, com.applovin.exoplayer2.j.h_2 selections) {
    }

    public static void v(b_2 target, b_2.a_2 listeners, j_2 loadData, m_2 mediaData) {
    }

    /**
     * The IOException is not rethrown, so a caller cannot rely on this method to report a load
     * failure.
     */
    public static void w(b_2 target, b_2.a_2 listeners, j_2 loadData, m_2 mediaData, IOException error, boolean flag) {
    }

    public static void x(b_2 target, b_2.a_2 listeners, m_2 mediaData) {
    }

    public static void y(b_2 target, b_2.a_2 listeners, o_2 size) {
    }

    /**
     * Deprecated form that takes only a format; it has the same empty body as Q and A.
     */
    @Deprecated
    public static void z(b_2 target, b_2.a_2 listeners, com.applovin.exoplayer2.v_2 format) {
    }
}
