/*
 * Relays three outcomes of a z.k_2 to an optional u1.b_2.a_2 held in callback: a() passes the text
 * "Camera is closed" with the callback to a static helper, b() calls callback.a(null) without
 * using result, and c() wraps the failure in z.u_2.b_2 for callback.c; a null callback makes each
 * a no-op.
 */
package app.core;

public class CameraStateCallback extends z.k_2 {
    public final u1.b_2.a_2 callback;

    public CameraStateCallback(FocusMeteringControl focusMeteringControl, u1.b_2.a_2 callback) {
        this.callback = callback;
    }

    @Override // z.k_2
    public void a() {
        u1.b_2.a_2 callback = this.callback;
        if (callback != null) {
            android.support.v4.media.c_2.b("Camera is closed", callback);
        }
    }

    @Override // z.k_2
    public void b(z.p_2 result) {
        u1.b_2.a_2 callback = this.callback;
        if (callback != null) {
            callback.a(null);
        }
    }

    @Override // z.k_2
    public void c(androidx.navigation.Navigation failure) {
        u1.b_2.a_2 callback = this.callback;
        if (callback != null) {
            callback.c(new z.u_2.b_2(failure));
        }
    }
}
