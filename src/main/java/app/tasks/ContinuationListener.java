/*
 * Completion callback that hands a finished Task's outcome to a suspended coroutine: a failure
 * resumes it with that exception, a cancellation cancels it, and a success resumes it with the
 * task result.
 */
package app.tasks;

import kotlin.ResultKt;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CancellableContinuation;

// Resumes the waiting continuation with the task's outcome.
public final class ContinuationListener<TResult> implements OnCompleteListener {
   public final CancellableContinuation<Object> continuation;

   public ContinuationListener(CancellableContinuation<Object> continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void onComplete(Task t) {
      Exception result;
      // The exception is checked before the canceled flag, so a task that stored an exception
      // always resumes as a failure.
      if ((result = t.getException()) == null) {
         if (t.isCanceled()) {
            this.continuation.cancel(null);
         } else {
            this.continuation.resumeWith(t.getResult());
         }
      } else {
         this.continuation.resumeWith(ResultKt.createFailure(result));
      }
   }
}
