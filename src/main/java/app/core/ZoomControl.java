/*
 * Chooses how zoom is computed for one camera and publishes the starting zoom state: the
 * constructor picks a ZoomImpl, builds r2_2 from its max and min ratios, sets it to 1.0, exposes a
 * snapshot through LiveData and registers a listener with the camera control that passes each
 * capture result it receives to the chosen implementation.
 */
package app.core;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.util.Range;

import java.util.concurrent.Executor;

import app.core.a_2;
import app.core.j1_2;
import app.core.o_2;
import app.core.r2_2;

public final class ZoomControl {
    public final ZoomImpl zoomImpl;
    public final r2_2 zoomState;
    public final androidx.lifecycle.MutableLiveData<w.i1_2> zoomStateLiveData;
    public final o_2 cameraControl;
    public boolean initialized = false;
    /**
     * Always returns false; as a field initializer it is non-null before the constructor body
     * registers it.
     */
    public o_2.c_2 captureListener = new o_2.c_2() {
        @Override
        public boolean a(TotalCaptureResult totalCaptureResult) {
            ZoomControl.this.zoomImpl.updateCaptureResult(totalCaptureResult);
            return false;
        }
    };

    public interface ZoomImpl {
        float getMaxZoomRatio();

        float getMinZoomRatio();

        void applyRequestOptions(o.a_2.a_3 builder);

        void resetZoom();

        void updateCaptureResult(TotalCaptureResult totalCaptureResult);
    }

    public ZoomControl(o_2 camera2CameraControl, q.s_2 cameraCharacteristicsCompat, Executor executor) {
        ZoomImpl zoomImpl;
        boolean zoomRatioSupported = false;
        this.cameraControl = camera2CameraControl;
        // a_2 is chosen only on API 30 or later and only when CONTROL_ZOOM_RATIO_RANGE is present;
        // an AssertionError from the lookup is logged and treated as absent, leaving j1_2.
        if (Build.VERSION.SDK_INT >= 30) {
            Range range2 = null;
            try {
                range2 = cameraCharacteristicsCompat.a(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
            } catch (AssertionError e) {
                w.r0_2.h("ZoomControl", "AssertionError, fail to get camera characteristic.", e);
            }
            if (range2 != null) {
                zoomRatioSupported = true;
            }
        }
        zoomImpl = zoomRatioSupported ? new a_2(cameraCharacteristicsCompat) : new j1_2(cameraCharacteristicsCompat);
        this.zoomImpl = zoomImpl;
        // zoomImpl must be assigned first because the state is built from its ratios, passed max
        // before min.
        this.zoomState = new r2_2(zoomImpl.getMaxZoomRatio(), this.zoomImpl.getMinZoomRatio());
        this.zoomState.a(1.0f);
        this.zoomStateLiveData = new androidx.lifecycle.MutableLiveData<>(d0.f_2.a(this.zoomState));
        camera2CameraControl.i(this.captureListener);
    }
}
