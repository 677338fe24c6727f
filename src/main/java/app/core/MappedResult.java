/*
 * Async transform whose behaviour is chosen by kind; the input is cast to Void in both branches,
 * so only null is expected. Kind 0 ignores the input and waits, using the converge task's timeout,
 * for its control to satisfy the CONVERGED check. Any other kind returns the future produced from
 * the stored object.
 */
package app.core;

public final class MappedResult implements futureutil.AsyncTransform {
    /** Selects which of the switched behaviours this instance runs. */
    public final int kind;

    public final Object first;

    public MappedResult(Object lambda, int kind) {
        this.kind = kind;
        this.first = lambda;
    }

    @Override
    public final listenable.PendingFuture apply(Object obj) {
        switch (this.kind) {
            case 0: {
                CapturePipeline.ConvergeTask task = (CapturePipeline.ConvergeTask) this.first;
                Void ignored = (Void) obj;
                return CapturePipeline.waitFor(CapturePipeline.ConvergeTask.TIMEOUT, task.control, ResultChecks.CONVERGED);
            }
            default: {
                androidx.camera.view.a_2 view = (androidx.camera.view.a_2) this.first;
                Void ignored = (Void) obj;
                return view.d.g();
            }
        }
    }
}
