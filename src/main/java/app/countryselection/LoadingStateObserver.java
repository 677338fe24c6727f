/*
 * Observer for the loading flag of the country selection screen. While loading is true it blocks
 * touches on the main activity and shows the progress bar; when it turns false it restores touches
 * and hides the bar.
 */
package app.countryselection;

import com.philips.dreammapper.countryselection.view.CountrySelectionFragment;
import com.philips.platform.uid.view.widget.ProgressBar;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import viewutils.ViewUtils;

public final class LoadingStateObserver extends Lambda implements Function1 {
    public final CountrySelectionFragment fragment;

    public LoadingStateObserver(CountrySelectionFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null value fails this check, so the flag must always be emitted as true or false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            CountrySelectionFragment currentFragment = this.fragment;
            int defaultPosition = CountrySelectionFragment.DEFAULT_POSITION;
            // Touches stay blocked until a false value arrives, so every true emission needs a
            // later false to unblock the screen.
            ViewUtils.disableTouches(currentFragment.getAppMainActivity());
            ProgressBar progressBar = this.fragment.getBinding().progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressCircular");
            ViewUtils.showView(progressBar);
        } else {
            CountrySelectionFragment currentFragment = this.fragment;
            int defaultPosition = CountrySelectionFragment.DEFAULT_POSITION;
            ViewUtils.enableTouches(currentFragment.getAppMainActivity());
            ProgressBar progressBar2 = this.fragment.getBinding().progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progressCircular");
            ViewUtils.hideView(progressBar2);
        }
        return Unit.INSTANCE;
    }
}
