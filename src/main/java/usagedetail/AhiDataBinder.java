/*
 * Fills the AHI detail screen from one therapy group. It sets the header title and the category
 * background, then shows the first therapy entry's count, type and chart. Next it stores an
 * average text in the fragment's title, shows it as the event label and asks the view model to
 * load details for the displayed date, category and duration. The title it leaves is the value
 * AhiSummaryBuilder reads for its averages row.
 */
package usagedetail;

import com.philips.dreammapper.dashboard.view.detail.AHIDetailFragment;
import com.philips.dreammapper.dashboard.view.detail.DetailBaseFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.Objects;

import org.joda.time.DurationFieldType;

import app.summary.card.MibeVioGroup;
import app.summary.card.TherapyEntry;

import app.tasks.TaskUtils;

import kotlin.Unit;

public final class AhiDataBinder extends Lambda implements Function1 {
    public final AHIDetailFragment fragment;

    public AhiDataBinder(AHIDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        MibeVioGroup group = (MibeVioGroup) o;
        Intrinsics.checkNotNullParameter(group, "it");
        fragment.getBinding().header.titleLabel.setText(group.title);
        DetailBaseFragment categoryFragment = fragment;
        categoryFragment.setCategoryBackground(categoryFragment.cardCategory);
        // Only the first entry of the group is used, and an empty details list makes get(0) throw.
        Object first = group.details.get(0);
        Intrinsics.checkNotNullExpressionValue(first, "it.listTherapyCards[0]");
        TherapyEntry therapyEntry = (TherapyEntry) first;
        DetailBaseFragment detailBaseFragment = fragment;
        Objects.requireNonNull(detailBaseFragment);
        detailBaseFragment.setEventCount(therapyEntry.subtitle);
        detailBaseFragment.setEventType(therapyEntry.title);
        detailBaseFragment.getBinding().chart.setGraphDataSource(therapyEntry);
        // Title is assigned just before the null check below, so the throwing path runs only if
        // formatAverageText returns null.
        fragment.title = TaskUtils.formatAverageText(therapyEntry.index, therapyEntry.value);
        AHIDetailFragment ahiFragment = fragment;
        String averageValue = ahiFragment.title;
        if (averageValue != null) {
            ahiFragment.setEventLabel(averageValue);
            // For day durations the event label keeps the average text already shown, but title is
            // then replaced by this entry's summary, which is what the summary table lists.
            if (Intrinsics.areEqual(fragment.getDuration(), DurationFieldType.days())) {
                AHIDetailFragment summaryFragment = fragment;
                summaryFragment.title = summaryFragment.formatSummary(therapyEntry);
            }
            DetailBaseFragment loadingFragment = fragment;
            fragment.getViewModel().loadTherapyDetails(fragment.getDisplayDate(), loadingFragment.cardCategory, loadingFragment.getDuration());
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("averageValue");
        throw null;
    }
}
