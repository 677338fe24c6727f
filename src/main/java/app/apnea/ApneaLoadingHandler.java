/*
 * Kotlin one-argument function that receives a Boolean show flag and toggles the fragment's
 * progress bar. True shows the bar and blocks touches on the main activity; false hides it and
 * enables touches again.
 */
package app.apnea;

import com.philips.dreammapper.learn.view.apnea.ApneaFragment;
import com.philips.platform.uid.view.widget.ProgressBar;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import viewutils.ViewUtils;
import kotlin.Unit;

public final class ApneaLoadingHandler extends Lambda implements Function1 {

    public final ApneaFragment fragment;

    public ApneaLoadingHandler(ApneaFragment fragment) {
        super(1);
        this.fragment = fragment;

    }

    @Override
    public Object invoke(Object p1) {
        Boolean doShow = (Boolean)p1;

        // A null flag throws here, before the unboxing in the if below.
        Intrinsics.checkNotNullExpressionValue(doShow, "doShow");
        // Both branches pass the same progress bar and activity; only the ViewUtils call differs,
        // so each show is undone by a later false emission.
        if (doShow) {
            ProgressBar progressBar = this.fragment.binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbLoadingIndicator");
            ViewUtils.showAndBlockTouches(progressBar, this.fragment.getAppMainActivity());
        } else {
            ProgressBar progressBar = this.fragment.binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbLoadingIndicator");
            ViewUtils.hideAndEnableTouches(progressBar, this.fragment.getAppMainActivity());
        }
        return Unit.INSTANCE;
    }
}
