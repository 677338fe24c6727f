/*
 * Sends a one-off capture request that sets the autofocus trigger, the auto-exposure precapture
 * trigger, or both to 2, built from the current templateType and passed as a one-element list to
 * cameraControl.t; nothing is sent while enabled is false.
 */
package app.core;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import app.core.o_2;

public class FocusMeteringControl {
    public final o_2 cameraControl;
    /**
     * Being volatile, a change made on one thread is seen by the next call on another without
     * locking.
     */
    public volatile boolean enabled = false;
    public int templateType = 1;
    public o_2.c_2 resultListener = null;
    /**
     * EMPTY_REGIONS is static, so it is set at class initialisation and these fields start as that
     * shared zero-length array, never null.
     */
    public MeteringRectangle[] aeRegions  = EMPTY_REGIONS;
    public MeteringRectangle[] afRegions = EMPTY_REGIONS;
    public MeteringRectangle[] awbRegions = EMPTY_REGIONS;
    public u1.b_2.a_2<Void> completer = null;
    public static final MeteringRectangle[] EMPTY_REGIONS = new MeteringRectangle[0];
    public FocusMeteringControl(o_2 camera2CameraControl, ScheduledExecutorService executorService, Executor executor, z.g1_2 defaultSessionConfig) {
        this.cameraControl = camera2CameraControl;
    }


    public void triggerFocusAndExposure(boolean needCancelAf, boolean needCancelAe) {
        if (!this.enabled) {
            return;
        }
        z.e0_2.a_2 builder = new z.e0_2.a_2();
        builder.f = true;
        builder.c = this.templateType;
        // With both flags false the request still goes out, carrying no trigger option.
        z.y0_2 options = z.y0_2.Q();
        if (needCancelAf) {
            options.S(o.a_2.P(CaptureRequest.CONTROL_AF_TRIGGER), z.g0_2.c_2.OPTIONAL, 2);
        }

        if (needCancelAe) {
            options.S(o.a_2.P(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER), z.g0_2.c_2.OPTIONAL, 2);
        }

        builder.d(new o.a_2(z.c1_2.P(options)));
        this.cameraControl.t(Collections.singletonList(builder.e()));
    }
}
