/*
 * Starts a back gesture for the dispatcher. Given the incoming back event, it scans the
 * dispatcher's callback deque from the newest element backwards and records the first enabled
 * callback as the in-progress one. If no callback is enabled, the in-progress slot is set to null,
 * overwriting any earlier value.
 */
package androidx.activity;

import collections.ArrayDeque;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import java.util.ListIterator;

public final class DispatcherBackProgressHandler extends Lambda implements Function1 {
    public final OnBackPressedDispatcher dispatcher;

    public DispatcherBackProgressHandler(OnBackPressedDispatcher onBackPressedDispatcher) {
        super(1);
        this.dispatcher = onBackPressedDispatcher;
    }

    @Override
    public Object invoke(Object obj) {
        // The event is only null-checked; its contents do not affect which callback is chosen.
        Intrinsics.checkNotNullParameter((BackEventData) obj, "backEvent");
        OnBackPressedDispatcher onBackPressedDispatcher = this.dispatcher;
        ArrayDeque<OnBackPressedCallback> arrayDeque = onBackPressedDispatcher.onBackPressedCallbacks;
        ListIterator<OnBackPressedCallback> listIterator = arrayDeque.listIterator(arrayDeque.size());
        OnBackPressedCallback onBackPressedCallback = null;
        while (true) {
            if (!listIterator.hasPrevious()) {
                break;
            }
            OnBackPressedCallback previous = listIterator.previous();
            if (previous.enabled) {
                onBackPressedCallback = previous;
                break;
            }
        }
        onBackPressedDispatcher.inProgressCallback = onBackPressedCallback;
        return Unit.INSTANCE;
    }
}
