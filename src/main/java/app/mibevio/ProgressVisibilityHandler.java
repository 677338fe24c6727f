/*
 * Toggles the detail fragment's circular progress bar from the UI state. A Placeholder state shows
 * the bar and blocks touches through the main activity. Every other state hides the bar and
 * enables touches again.
 */
package app.mibevio;

import app.consent.UiState;
import com.philips.dreammapper.selrofen.view.SelroFenDetailFragment;
import com.philips.platform.uid.view.widget.ProgressBar;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import viewutils.ViewUtils;

public final class ProgressVisibilityHandler extends Lambda implements Function1 {

    public final SelroFenDetailFragment fragment;

    public ProgressVisibilityHandler(SelroFenDetailFragment selroFenDetailFragment) {
        super(1);
        this.fragment = selroFenDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // instanceof is false for null, so a null state also takes the hide branch; only
        // Placeholder keeps touches blocked.
        if (((UiState) obj) instanceof UiState.Placeholder) {
            SelroFenDetailFragment fragment = this.fragment;
            ProgressBar progressBar = fragment.getBinding().progressCircular;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressCircular");
            ViewUtils.showAndBlockTouches(progressBar, fragment.getAppMainActivity());
        } else {
            SelroFenDetailFragment fragment = this.fragment;
            ProgressBar progressBar = fragment.getBinding().progressCircular;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressCircular");
            ViewUtils.hideAndEnableTouches(progressBar, fragment.getAppMainActivity());
        }
        return Unit.INSTANCE;
    }
}
