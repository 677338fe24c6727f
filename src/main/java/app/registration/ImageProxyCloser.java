/*
 * Completion listener that closes one camera frame once its scan task finishes, whether the task
 * succeeded or failed, so the image analyzer can deliver the next frame.
 */
package app.registration;

import androidx.camera.core.ImageProxy;

import com.philips.dreammapper.registration.view.BarcodeCameraScannerFragment;

import kotlin.jvm.internal.Intrinsics;

import tasks.OnCompleteListener;
import tasks.Task;

public final class ImageProxyCloser implements OnCompleteListener {
    public final ImageProxy $imageProxy;

    public ImageProxyCloser(ImageProxy imageProxy) {
        this.$imageProxy = imageProxy;
    }

    @Override
    public final void onComplete(Task task) {
        ImageProxy imageProxy = this.$imageProxy;
        int i = BarcodeCameraScannerFragment.$stable;
        Intrinsics.l(imageProxy, "$imageProxy");
        Intrinsics.l(task, "it");
        // The task's result is never looked at; completion alone triggers the close.
        imageProxy.close();
    }
}
