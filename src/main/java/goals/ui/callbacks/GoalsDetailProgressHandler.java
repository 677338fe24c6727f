/*
 * Kotlin one-argument function object that shows or hides the progress bar in a
 * GoalsDetailFragment's binding according to a Boolean loading flag. invoke casts its argument to
 * Boolean and passes it on, so a value of another type throws ClassCastException.
 */
package goals.ui.callbacks;

import com.philips.dreammapper.goals.view.GoalsDetailFragment;
import com.philips.platform.uid.view.widget.ProgressBar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import viewutils.ViewUtils;

import kotlin.Unit;

public final class GoalsDetailProgressHandler extends Lambda implements Function1 {

    public final GoalsDetailFragment fragment;

    public GoalsDetailProgressHandler(final GoalsDetailFragment goalsDetailFragment) {
        super(1);
        this.fragment = goalsDetailFragment;
    }

    public final Object onLoadingChanged(final Boolean bool) {
        // A null flag fails here; true shows the bar and false hides it, both through ViewUtils.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool) {
            // The binding is read afresh on every call rather than cached in the handler.
            final ProgressBar progressCircular = this.fragment.getBinding().progressBar;
            Intrinsics.checkNotNullExpressionValue(progressCircular, "binding.progressCircular");
            ViewUtils.showView(progressCircular);
        } else {
            final ProgressBar progressCircular2 = this.fragment.getBinding().progressBar;
            Intrinsics.checkNotNullExpressionValue(progressCircular2, "binding.progressCircular");
            ViewUtils.hideView(progressCircular2);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        final Boolean bool = (Boolean) obj;
        return onLoadingChanged(bool);
    }
}
