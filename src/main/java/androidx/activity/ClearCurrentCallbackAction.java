/*
 * Cancels an in-progress back gesture. It scans the dispatcher's callback deque from its last
 * element backwards and takes the first enabled callback. It then clears the dispatcher's
 * in-progress callback and tells that callback the gesture was cancelled.
 */
package androidx.activity;

import collections.ArrayDeque;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.ListIterator;

public final class ClearCurrentCallbackAction extends Lambda implements Function0 {
    public final OnBackPressedDispatcher dispatcher;

    public ClearCurrentCallbackAction(OnBackPressedDispatcher onBackPressedDispatcher) {
        super(0);
        this.dispatcher = onBackPressedDispatcher;
    }

    @Override
    public Object invoke() {
        OnBackPressedDispatcher onBackPressedDispatcher = this.dispatcher;
        ArrayDeque<OnBackPressedCallback> arrayDeque = onBackPressedDispatcher.onBackPressedCallbacks;
        // Starting at size places the iterator past the end, so previous() yields the newest
        // callback first; with an empty deque or no enabled callback, only the in-progress slot is
        // cleared.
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
        onBackPressedDispatcher.inProgressCallback = null;
        if (onBackPressedCallback != null) {
            onBackPressedCallback.handleOnBackCancelled();
        }
        return Unit.INSTANCE;
    }
}
