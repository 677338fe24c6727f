/*
 * Handles a back-progress event. After checking that the event is non-null, it walks the
 * dispatcher's callback deque from the newest element backwards. It stops at the first enabled
 * callback, or runs past the front when none is enabled, and returns Unit.
 */
package androidx.activity;

import collections.ArrayDeque;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import java.util.ListIterator;

public final class DispatcherBackProgressListener extends Lambda implements Function1 {
    public final OnBackPressedDispatcher dispatcher;

    public DispatcherBackProgressListener(OnBackPressedDispatcher onBackPressedDispatcher) {
        super(1);
        this.dispatcher = onBackPressedDispatcher;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((BackEventData) obj, "backEvent");
        ArrayDeque<OnBackPressedCallback> arrayDeque = this.dispatcher.onBackPressedCallbacks;
        // listIterator(size) starts after the last element, so previous() visits callbacks newest
        // first; an empty deque ends the loop at once.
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
        return Unit.INSTANCE;
    }
}
