/*
 * Wraps a dispatcher as a Function0 whose invoke triggers onBackPressed and returns Unit; the
 * dispatcher is captured at construction and fixed for the object's life.
 */
package androidx.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UpdateEnabledAction extends Lambda implements Function0 {
    public final OnBackPressedDispatcher dispatcher;

    public UpdateEnabledAction(OnBackPressedDispatcher onBackPressedDispatcher) {
        super(0);
        this.dispatcher = onBackPressedDispatcher;
    }

    @Override
    public Object invoke() {
        this.dispatcher.onBackPressed();
        return Unit.INSTANCE;
    }
}
