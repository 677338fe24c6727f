/*
 * Continuation state for the splash fragment's rooted-device dialog suspend function. It holds
 * that function's resume label, one saved local and the last result passed in on resume.
 */
package splash;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.philips.dreammapper.splash.view.SplashFragment;

@DebugMetadata(c = "com.philips.dreammapper.splash.view.SplashFragment", f = "SplashFragment.kt", l = {88, 90}, m = "displayDialogForRootedDevice")
public final class RootedDeviceDialogContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final SplashFragment this$0;

    public RootedDeviceDialogContinuation(SplashFragment fragment, Continuation<? super RootedDeviceDialogContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumed call, so showRootedDeviceDialog continues
        // from its saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever the suspend function yields, which may be the suspended marker.
        return SplashFragment.showRootedDeviceDialog(this.this$0, this);
    }
}
