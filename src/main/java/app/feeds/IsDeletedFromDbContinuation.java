/*
 * Holds the suspended state of a Kotlin coroutine for FeedsUseCase.isDeletedFromDb. When resumed,
 * it stores the result, sets a flag bit in label and re-enters isDeletedFromDb with itself as the
 * continuation.
 */
package app.feeds;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.philips.dreammapper.feeds.domain.FeedsUseCase", f = "FeedsUseCase.kt", l = {251}, m = "isDeletedFromDb")
public final class IsDeletedFromDbContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FeedsUseCase this$0;

    public IsDeletedFromDbContinuation(FeedsUseCase feedsUseCase, Continuation<? super IsDeletedFromDbContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = feedsUseCase;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return FeedsUseCase.isDeletedFromDb(this.this$0, null, this);
    }
}
