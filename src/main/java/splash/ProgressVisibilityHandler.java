/*
 * Maps a boolean to the splash screen's progress indicator. True shows the progress bar from the
 * fragment's loading binding and blocks touches on the main activity, while false hides it and
 * re-enables touches. Both branches read the binding from the fragment on every call, so the
 * binding must exist before the first value arrives.
 */
package splash;

import com.philips.dreammapper.splash.view.SplashFragment;
import com.philips.platform.uid.view.widget.ProgressBar;

import app.databinding.LoadingBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import viewutils.ViewUtils;

public final class ProgressVisibilityHandler extends Lambda implements Function1 {
    public final SplashFragment fragment;

    public ProgressVisibilityHandler(SplashFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Boolean state = (Boolean) value;

        // A null value fails fast here instead of throwing later during unboxing.
        Intrinsics.checkNotNull(state, "it");

        LoadingBinding binding;
        ProgressBar progressBar;

        if (state) {
            binding = fragment.binding;
            // A binding that is not yet set raises UninitializedPropertyAccessException, so the
            // throw null after it is never reached.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            progressBar = binding.progressBar;
            Intrinsics.checkNotNull(progressBar, "binding.progressCircular");
            // The main activity is passed so touches are blocked across the whole screen while
            // loading.
            ViewUtils.showAndBlockTouches(progressBar, fragment.getAppMainActivity());

        } else {
            binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            progressBar = binding.progressBar;
            Intrinsics.checkNotNull(progressBar, "binding.progressCircular");
            // Uses the same bar and activity as the show branch, so the touch block set there is
            // lifted.
            ViewUtils.hideAndEnableTouches(progressBar, fragment.getAppMainActivity());
        }

        return Unit.INSTANCE;
    }
}
