/*
 * Observer callback that chooses which heart risk view to show from a CoachingUiModel. An empty
 * heartRiskOrFeelings string means there is no answer yet, so the questionnaire is shown; any
 * non-empty value is passed to the summary.
 */
package app.coaching.ui;

import app.coaching.CoachingUiModel;
import com.philips.dreammapper.coaching.view.HeartRiskFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HeartRiskResultObserver extends Lambda implements Function1 {
    public final HeartRiskFragment fragment;

    @Override
    public Object invoke(Object uiModelObj) {
        CoachingUiModel uiModel = uiModelObj != null ? (CoachingUiModel) uiModelObj : null;
        HeartRiskFragment fragment = this.fragment;
        // A null model fails here before any view is touched.
        Intrinsics.checkNotNullExpressionValue(uiModel, "it");
        int startPage = HeartRiskFragment.DEFAULT_INDEX;
        if (uiModel.heartRiskOrFeelings.length() == 0) {
            fragment.showHeartRisk(uiModel);
        } else {
            fragment.showSummary(uiModel.heartRiskOrFeelings);
        }
        return Unit.INSTANCE;
    }

    public HeartRiskResultObserver(HeartRiskFragment heartRiskFragment) {
        super(1);
        this.fragment = heartRiskFragment;
    }
}
