/*
 * Reacts to a loading flag for the reminders screen. True blocks touches on the main activity and
 * shows the progress bar, while false turns touches back on and hides the bar.
 */
package app.reminders;

import com.philips.dreammapper.reminders.view.RemindersFragment;
import com.philips.platform.uid.view.widget.ProgressBar;

import kotlin.Unit;

import viewutils.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class RemindersLoadingObserver extends Lambda implements Function1 {
    public final RemindersFragment fragment;

    @Override
    public Object invoke(Object o1) {
        Boolean it = (Boolean) o1;
        // A null flag throws here instead of being treated as false.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.booleanValue()) {
            // Touch blocking and the progress bar always change together, so each true needs a
            // later false, or the activity stays blocked.
            ViewUtils.disableTouches(this.fragment.getAppMainActivity());
            ProgressBar progressBar = this.fragment.getBindingView().progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "bindingView.progressBar");
            ViewUtils.showView(progressBar);
        } else {
            ViewUtils.enableTouches(this.fragment.getAppMainActivity());
            ProgressBar progressBar2 = this.fragment.getBindingView().progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "bindingView.progressBar");
            ViewUtils.hideView(progressBar2);
        }
        return Unit.INSTANCE;
    }

    public RemindersLoadingObserver(RemindersFragment remindersFragment) {
        super(1);
        this.fragment = remindersFragment;
    }
}
