package app.bluetooth;

import android.content.Context;

import callbacks.ConnectionListener;
import callbacks.ScanListener;
import handlers.ConnectionCallbackHandler;
import handlers.ScanCallbackHandler;

import ib.a1_2;
import ib.a2_2;
import ib.a4_2;
import ib.a5_2;
import ib.a6_2;
import ib.a7_2;
import ib.a8_2;
import ib.a9_2;
import ib.aa_2;
import ib.b1_2;
import ib.b2;
import ib.b3_2;
import ib.b4_2;
import ib.b5_2;
import ib.b6_2;
import ib.b7_2;
import ib.b8_2;
import ib.b9_2;
import ib.ba_2;
import ib.c1_2;
import ib.c2_2;
import ib.c3_2;
import ib.c4_2;
import ib.c5_2;
import ib.c6_2;
import ib.c7_2;
import ib.c8_2;
import ib.c9_2;
import ib.ca_2;
import ib.d1_2;
import ib.d2_2;
import ib.d3_2;
import ib.d4_2;
import ib.d5_2;
import ib.d6_2;
import ib.d7_2;
import ib.d8_2;
import ib.d9_2;
import ib.da_2;
import ib.e1_2;
import ib.e2_2;
import ib.e3_2;
import ib.e4_2;
import ib.e5_2;
import ib.e6_2;
import ib.e7_2;
import ib.e8_2;
import ib.e9_2;
import ib.ea_2;
import ib.f1_2;
import ib.f2_2;
import ib.f3_2;
import ib.f4_2;
import ib.f5_2;
import ib.f6_2;
import ib.f7_2;
import ib.f8_2;
import ib.f9_2;
import ib.fa_2;
import ib.g1_2;
import ib.g2_2;
import ib.g3_2;
import ib.g4_2;
import ib.g5_2;
import ib.g6_2;
import ib.g7_2;
import ib.g8_2;
import ib.g9_2;
import ib.ga_2;
import ib.h1_2;
import ib.h2_2;
import ib.h3_2;
import ib.h4_2;
import ib.h5_2;
import ib.h6_2;
import ib.h7_2;
import ib.h8_2;
import ib.h9_2;
import ib.ha_2;
import ib.i1_2;
import ib.i2_2;
import ib.i3_2;
import ib.i4_2;
import ib.i5_2;
import ib.i6_2;
import ib.i8_2;
import ib.i9_2;
import ib.ia_2;
import ib.j1_2;
import ib.j2_2;
import ib.j3_2;
import ib.j4_2;
import ib.j5_2;
import ib.j6_2;
import ib.j7_2;
import ib.j8_2;
import ib.j9_2;
import ib.ja_2;
import ib.k1_2;
import ib.k2_2;
import ib.k3;
import ib.k4_2;
import ib.k5_2;
import ib.k6_2;
import ib.k7_2;
import ib.k8_2;
import ib.k9_2;
import ib.ka_2;
import ib.l1_2;
import ib.l2_2;
import ib.l3_2;
import ib.l4_2;
import ib.l5_2;
import ib.l6_2;
import ib.l7_2;
import ib.l8_2;
import ib.l9_2;
import ib.la_2;
import ib.m1_2;
import ib.m2_2;
import ib.m3_2;
import ib.m4_2;
import ib.m5_2;
import ib.m6_2;
import ib.m7_2;
import ib.m8_2;
import ib.m9_2;
import ib.ma_2;
import ib.n1_2;
import ib.n2_2;
import ib.n3_2;
import ib.n4_2;
import ib.n5_2;
import ib.n6_2;
import ib.n8_2;
import ib.n9_2;
import ib.na_2;
import ib.o1_2;
import ib.o2_2;
import ib.o3_2;
import ib.o4_2;
import ib.o5_2;
import ib.o6_2;
import ib.o8_2;
import ib.o9_2;
import ib.oa_2;
import ib.p1_2;
import ib.p2_2;
import ib.p3_2;
import ib.p4_2;
import ib.p5_2;
import ib.p6_2;
import ib.p7_2;
import ib.p8_2;
import ib.p9_2;
import ib.pa_2;
import ib.q1_2;
import ib.q2_2;
import ib.q3_2;
import ib.q4_2;
import ib.q5_2;
import ib.q6_2;
import ib.q7_2;
import ib.q8_2;
import ib.q9_2;
import ib.qa_2;
import ib.r1_2;
import ib.r2_2;
import ib.r3_2;
import ib.r4_2;
import ib.r5_2;
import ib.r6;
import ib.r7_2;
import ib.r8_2;
import ib.r9_2;
import ib.s0;
import ib.s1_2;
import ib.s2_2;
import ib.s3_2;
import ib.s4_2;
import ib.s5_2;
import ib.s6_2;
import ib.s7_2;
import ib.s8_2;
import ib.s9_2;
import ib.t0_2;
import ib.t1_2;
import ib.t2_2;
import ib.t3_2;
import ib.t4_2;
import ib.t5_2;
import ib.t6_2;
import ib.t7_2;
import ib.t8_2;
import ib.t9_2;
import ib.u0_2;
import ib.u1_2;
import ib.u2_2;
import ib.u3_2;
import ib.u4_2;
import ib.u5_2;
import ib.u6_2;
import ib.u8_2;
import ib.u9;
import ib.v0_2;
import ib.v1_2;
import ib.v2_2;
import ib.v3_2;
import ib.v4_2;
import ib.v5_2;
import ib.v6_2;
import ib.v7_2;
import ib.v8_2;
import ib.w0_2;
import ib.w1_2;
import ib.w2_2;
import ib.w3_2;
import ib.w4_2;
import ib.w5_2;
import ib.w6_2;
import ib.w7_2;
import ib.w8_2;
import ib.w9_2;
import ib.x0_2;
import ib.x2_2;
import ib.x3_2;
import ib.x4_2;
import ib.x5;
import ib.x6_2;
import ib.x7_2;
import ib.x8_2;
import ib.x9_2;
import ib.y0_2;
import ib.y2_2;
import ib.y3_2;
import ib.y4_2;
import ib.y5_2;
import ib.y6_2;
import ib.y7_2;
import ib.y8_2;
import ib.y9_2;
import ib.z0_2;
import ib.z2_2;
import ib.z3_2;
import ib.z4_2;
import ib.z5_2;
import ib.z6_2;
import ib.z7_2;
import ib.z8_2;
import ib.z9_2;

/**
 * Idle state. It is the only state shown that turns scan and connect requests into new states.
 */
public class ConnectionFactory implements BluetoothState, pe.a_2 {
    /**
     * The class has no fields, so the fresh instances passed to BluetoothController.setState
     * behave like INSTANCE.
     */
    public static final pe.a_2 INSTANCE = new ConnectionFactory();

    /**
     * Permission is checked before GPS. With both missing, the listener gets 2002, not 2013.
     */
    @Override
    public void startScan(Context context, ScanConfig config, ScanListener listener) {
        if (!PermissionUtil.hasBluetoothPermissions(context)) {
            ((ScanCallbackHandler) listener).handleRequest(2002);
            return;
        }

        if (!LocationUtil.isGpsEnabled(context)) {
            ((ScanCallbackHandler) listener).handleRequest(2013);
            return;
        }
        BluetoothController.setState(new ServiceDispatcher(context, config, listener));
    }

    /**
     * Only GPS is checked here. A failure reports 2013 against the request's session.
     */
    @Override
    public void connect (Context context, ConnectionRequest request, ConnectionListener listener) {
        if (!LocationUtil.isGpsEnabled(context)) {
            ((ConnectionCallbackHandler) listener).onConnectError(request.session, 2013);
            return;
        }
        BluetoothController.setState(new ConnectionAttempt(context,request, listener));
    }

    /**
     * The idle state has nothing to set up or tear down.
     */
    @Override
    public void onEnter() {
    }

    @Override
    public void onExit() {
    }


    /**
     * Passes each ib class to encoderConfig.a together with the a field of its partner class, one
     * pair per line.
     */
    public void e(pe.b_2 encoderConfig) {
        encoderConfig.a(v7_2.class, p3_2.a);
        encoderConfig.a(w9_2.class, v5_2.a);
        encoderConfig.a(w7_2.class, q3_2.a);
        encoderConfig.a(z7_2.class, s3_2.a);
        encoderConfig.a(x7_2.class, r3_2.a);
        encoderConfig.a(y7_2.class, t3_2.a);
        encoderConfig.a(y6_2.class, r2_2.a);
        encoderConfig.a(x6_2.class, q2_2.a);
        encoderConfig.a(m7_2.class, i3_2.a);
        encoderConfig.a(r9_2.class, n5_2.a);
        encoderConfig.a(w6_2.class, p2_2.a);
        encoderConfig.a(v6_2.class, o2_2.a);
        encoderConfig.a(i8_2.class, e4_2.a);
        encoderConfig.a(qa_2.class, c3_2.a);
        encoderConfig.a(j7_2.class, f3_2.a);
        encoderConfig.a(g7_2.class, b3_2.a);
        encoderConfig.a(j8_2.class, f4_2.a);
        encoderConfig.a(o9_2.class, k5_2.a);
        encoderConfig.a(p9_2.class, l5_2.a);
        encoderConfig.a(n9_2.class, j5_2.a);
        encoderConfig.a(d8_2.class, z3_2.a);
        encoderConfig.a(pa_2.class, v1_2.a);
        encoderConfig.a(e8_2.class, a4_2.a);
        encoderConfig.a(r8_2.class, n4_2.a);
        encoderConfig.a(u8_2.class, q4_2.a);
        encoderConfig.a(t8_2.class, p4_2.a);
        encoderConfig.a(s8_2.class, o4_2.a);
        encoderConfig.a(d9_2.class, z4_2.a);
        encoderConfig.a(e9_2.class, a5_2.a);
        encoderConfig.a(g9_2.class, c5_2.a);
        encoderConfig.a(f9_2.class, b5_2.a);
        encoderConfig.a(c8_2.class, y3_2.a);
        encoderConfig.a(h9_2.class, d5_2.a);
        encoderConfig.a(i9_2.class, e5_2.a);
        encoderConfig.a(j9_2.class, f5_2.a);
        encoderConfig.a(k9_2.class, g5_2.a);
        encoderConfig.a(m9_2.class, h5_2.a);
        encoderConfig.a(l9_2.class, i5_2.a);
        encoderConfig.a(c9_2.class, v4_2.a);
        encoderConfig.a(s7_2.class, n3_2.a);
        encoderConfig.a(a9_2.class, x4_2.a);
        encoderConfig.a(z8_2.class, w4_2.a);
        encoderConfig.a(b9_2.class, y4_2.a);
        encoderConfig.a(q9_2.class, m5_2.a);
        encoderConfig.a(ca_2.class, b6_2.a);
        encoderConfig.a(k6_2.class, d2_2.a);
        encoderConfig.a(i6_2.class, b2.a);
        encoderConfig.a(h6_2.class, a2_2.a);
        encoderConfig.a(j6_2.class, c2_2.a);
        encoderConfig.a(m6_2.class, f2_2.a);
        encoderConfig.a(l6_2.class, e2_2.a);
        encoderConfig.a(n6_2.class, g2_2.a);
        encoderConfig.a(o6_2.class, h2_2.a);
        encoderConfig.a(p6_2.class, i2_2.a);
        encoderConfig.a(q6_2.class, j2_2.a);
        encoderConfig.a(r6.class, k2_2.a);
        encoderConfig.a(ib.m0_2.class, r1_2.a);
        encoderConfig.a(ib.o0_2.class, t1_2.a);
        encoderConfig.a(ib.n0.class, s1_2.a);
        encoderConfig.a(q7_2.class, l3_2.a);
        encoderConfig.a(z6_2.class, s2_2.a);
        encoderConfig.a(ib.n_2.class, ib.r0_2.a);
        encoderConfig.a(ib.m_2.class, s0.a);
        encoderConfig.a(e7_2.class, y2_2.a);
        encoderConfig.a(ib.p_2.class, t0_2.a);
        encoderConfig.a(ib.o_2.class, u0_2.a);
        encoderConfig.a(ib.v_2.class, z0_2.a);
        encoderConfig.a(ib.u_2.class, a1_2.a);
        encoderConfig.a(ib.r_2.class, v0_2.a);
        encoderConfig.a(ib.q_2.class, w0_2.a);
        encoderConfig.a(ib.b0_2.class, f1_2.a);
        encoderConfig.a(ib.a0_2.class, g1_2.a);
        encoderConfig.a(ib.f0_2.class, j1_2.a);
        encoderConfig.a(ib.e0_2.class, k1_2.a);
        encoderConfig.a(ib.l0_2.class, p1_2.a);
        encoderConfig.a(ib.k0_2.class, q1_2.a);
        encoderConfig.a(ib.h0_2.class, l1_2.a);
        encoderConfig.a(ib.g0_2.class, m1_2.a);
        encoderConfig.a(ib.j0_2.class, n1_2.a);
        encoderConfig.a(ib.i0_2.class, o1_2.a);
        encoderConfig.a(ka_2.class, q5_2.a);
        encoderConfig.a(da_2.class, t2_2.a);
        encoderConfig.a(ha_2.class, x3_2.a);
        encoderConfig.a(ga_2.class, w3_2.a);
        encoderConfig.a(ea_2.class, d3_2.a);
        encoderConfig.a(ja_2.class, p5_2.a);
        encoderConfig.a(ia_2.class, o5_2.a);
        encoderConfig.a(la_2.class, r5_2.a);
        encoderConfig.a(fa_2.class, j3_2.a);
        encoderConfig.a(oa_2.class, d6_2.a);
        encoderConfig.a(na_2.class, e6_2.a);
        encoderConfig.a(ma_2.class, c6_2.a);
        encoderConfig.a(s9_2.class, s5_2.a);
        encoderConfig.a(p7_2.class, k3.a);
        encoderConfig.a(t7_2.class, o3_2.a);
        encoderConfig.a(g6_2.class, w1_2.a);
        encoderConfig.a(k7_2.class, g3_2.a);
        encoderConfig.a(r7_2.class, m3_2.a);
        encoderConfig.a(f7_2.class, z2_2.a);
        encoderConfig.a(b7_2.class, v2_2.a);
        encoderConfig.a(c7_2.class, w2_2.a);
        encoderConfig.a(a7_2.class, u2_2.a);
        encoderConfig.a(d7_2.class, x2_2.a);
        encoderConfig.a(b8_2.class, v3_2.a);
        encoderConfig.a(a8_2.class, u3_2.a);
        encoderConfig.a(ib.l_2.class, ib.q0_2.a);
        encoderConfig.a(z9_2.class, y5_2.a);
        encoderConfig.a(ba_2.class, a6_2.a);
        encoderConfig.a(aa_2.class, z5_2.a);
        encoderConfig.a(f6_2.class, u1_2.a);
        encoderConfig.a(u6_2.class, n2_2.a);
        encoderConfig.a(t6_2.class, m2_2.a);
        encoderConfig.a(s6_2.class, l2_2.a);
        encoderConfig.a(f8_2.class, b4_2.a);
        encoderConfig.a(h8_2.class, d4_2.a);
        encoderConfig.a(g8_2.class, c4_2.a);
        encoderConfig.a(ib.t_2.class, x0_2.a);
        encoderConfig.a(ib.s_2.class, y0_2.a);
        encoderConfig.a(k8_2.class, g4_2.a);
        encoderConfig.a(n8_2.class, j4_2.a);
        encoderConfig.a(l8_2.class, h4_2.a);
        encoderConfig.a(m8_2.class, i4_2.a);
        encoderConfig.a(ib.x_2.class, b1_2.a);
        encoderConfig.a(ib.w_2.class, c1_2.a);
        encoderConfig.a(u9.class, u5_2.a);
        encoderConfig.a(t9_2.class, t5_2.a);
        encoderConfig.a(x9_2.class, w5_2.a);
        encoderConfig.a(y9_2.class, x5.a);
        encoderConfig.a(v8_2.class, r4_2.a);
        encoderConfig.a(y8_2.class, u4_2.a);
        encoderConfig.a(w8_2.class, s4_2.a);
        encoderConfig.a(x8_2.class, t4_2.a);
        encoderConfig.a(ib.d0_2.class, h1_2.a);
        encoderConfig.a(ib.c0_2.class, i1_2.a);
        encoderConfig.a(l7_2.class, h3_2.a);
        encoderConfig.a(h7_2.class, e3_2.a);
        encoderConfig.a(o8_2.class, k4_2.a);
        encoderConfig.a(q8_2.class, m4_2.a);
        encoderConfig.a(p8_2.class, l4_2.a);
        encoderConfig.a(ib.z_2.class, d1_2.a);
        encoderConfig.a(ib.y_2.class, e1_2.a);
    }
}
