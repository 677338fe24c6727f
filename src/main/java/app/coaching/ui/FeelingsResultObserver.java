/*
 * Observer callback that chooses which feelings view to show from a CoachingUiModel. An empty
 * heartRiskOrFeelings string means there is no answer yet, so the questionnaire is shown; any
 * non-empty value is passed to the summary.
 */
package app.coaching.ui;

import app.coaching.CoachingUiModel;
import com.philips.dreammapper.coaching.view.FeelingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeelingsResultObserver extends Lambda implements Function1 {
    public final FeelingsFragment fragment;

    @Override
    public Object invoke(Object uiModelObj) {
        CoachingUiModel uiModel = uiModelObj != null ? (CoachingUiModel) uiModelObj : null;
        FeelingsFragment fragment = this.fragment;
        // A null model fails here before any view is touched.
        Intrinsics.checkNotNullExpressionValue(uiModel, "it");
        int startPage = FeelingsFragment.START_PAGE;
        if (uiModel.heartRiskOrFeelings.length() == 0) {
            fragment.showFeelings(uiModel);
        } else {
            fragment.showSummary(uiModel.heartRiskOrFeelings);
        }
        return Unit.INSTANCE;
    }

    public FeelingsResultObserver(FeelingsFragment feelingsFragment) {
        super(1);
        this.fragment = feelingsFragment;
    }
}
