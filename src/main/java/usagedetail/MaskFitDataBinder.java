/*
 * Fills the mask-fit detail screen from one therapy group, using category 2 for both the
 * background and the details load. It builds an average text from the first therapy entry, stores
 * it in the fragment's title and shows it as the event label. It then sets count, type and chart
 * from that same entry and asks the view model to load details for the displayed date and
 * duration. MaskFitSummaryBuilder reads that title for its averages row.
 */
package usagedetail;

import com.philips.dreammapper.dashboard.view.detail.DetailBaseFragment;
import com.philips.dreammapper.dashboard.view.detail.MaskFitDetailFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.Objects;

import org.joda.time.DurationFieldType;

import app.summary.card.MibeVioGroup;
import app.summary.card.TherapyEntry;

import app.tasks.TaskUtils;

import kotlin.Unit;

public final class MaskFitDataBinder extends Lambda implements Function1 {
    public final MaskFitDetailFragment fragment;

    public MaskFitDataBinder(MaskFitDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        MibeVioGroup group = (MibeVioGroup) o;
        Intrinsics.checkNotNullParameter(group, "it");
        fragment.setCategoryBackground(2);
        fragment.getBinding().header.titleLabel.setText(group.title);
        // The group needs at least one entry, and both get(0) reads in this method return the same
        // first entry.
        Object first = group.details.get(0);
        Intrinsics.checkNotNullExpressionValue(first, "it.listTherapyCards[0]");
        TherapyEntry firstEntry = (TherapyEntry) first;
        fragment.title = TaskUtils.formatAverageText(firstEntry.index, firstEntry.value);
        MaskFitDetailFragment maskFitFragment = fragment;
        String averageValue = maskFitFragment.title;
        // Unlike the AHI binder, count, type and chart are set only after title is found non-null.
        if (averageValue != null) {
            maskFitFragment.setEventLabel(averageValue);
            DetailBaseFragment detailBaseFragment = fragment;
            Object entry = group.details.get(0);
            Intrinsics.checkNotNullExpressionValue(entry, "it.listTherapyCards[0]");
            TherapyEntry therapyEntry = (TherapyEntry) entry;
            Objects.requireNonNull(detailBaseFragment);
            detailBaseFragment.setEventCount(therapyEntry.subtitle);
            detailBaseFragment.setEventType(therapyEntry.title);
            detailBaseFragment.getBinding().chart.setGraphDataSource(therapyEntry);
            // For day durations title is replaced by the entry's summary after the label is set,
            // so the label keeps the average text while title holds the summary.
            if (Intrinsics.areEqual(fragment.getDuration(), DurationFieldType.days())) {
                MaskFitDetailFragment summaryFragment = fragment;
                summaryFragment.title = summaryFragment.formatSummary(firstEntry);
            }
            fragment.getViewModel().loadTherapyDetails(fragment.getDisplayDate(), 2, fragment.getDuration());
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("averageValue");
        throw null;
    }
}
