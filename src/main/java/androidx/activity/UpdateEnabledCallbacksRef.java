/*
 * A Kotlin function reference bound to a dispatcher: invoke casts the stored receiver back to
 * OnBackPressedDispatcher, calls its updateEnabledCallbacks and returns Unit.
 */
package androidx.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReference;

public final class UpdateEnabledCallbacksRef extends FunctionReference implements Function0 {
    public UpdateEnabledCallbacksRef(Object obj) {
        super(0, obj, OnBackPressedDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0);
    }

    @Override
    public Object invoke() {
        ((OnBackPressedDispatcher) this.receiver).updateEnabledCallbacks();
        return Unit.INSTANCE;
    }
}
