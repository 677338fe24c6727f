/*
 * Adapts one of three kinds of target to the platform back-invoked callback, choosing the call by
 * the kind code fixed at construction: 0 runs the target as a no-argument Kotlin function, 1 as a
 * Runnable, and any other value as a back handler.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class BackInvokedCallbackWrapper implements OnBackInvokedCallback {
    /**
     * Must match the target's type, or onBackInvoked throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public BackInvokedCallbackWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        switch (this.kind) {
            case 0:
                {
                    Function0 onBackInvoked = (Function0) this.target;
                    Intrinsics.checkNotNullParameter(onBackInvoked, "$onBackInvoked");
                    onBackInvoked.invoke();
                    return;
                }
            case 1:
                ((Runnable) this.target).run();
                return;
            default:
                ((gestures.BackHandler) this.target).handleBack();
                return;
        }
    }
}
