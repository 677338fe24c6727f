/*
 * Callback that fills the usage detail screen, using only the first entry of the group's details.
 * That entry supplies the formatted average used as the event label, the event count and type, and
 * the chart's data source; the group's own title goes into the header. For day durations, the
 * fragment's title is then replaced by formatSummary of the same entry. Last, the view model's
 * loadTherapyDetails is called with the display date, 1 and the fragment's duration.
 */
package usagedetail;

import com.philips.dreammapper.dashboard.view.detail.DetailBaseFragment;
import com.philips.dreammapper.dashboard.view.detail.UsageDetailFragment;

import app.summary.card.MibeVioGroup;
import app.summary.card.TherapyEntry;
import app.tasks.TaskUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.Objects;

import org.joda.time.DurationFieldType;

import kotlin.Unit;

/**
 * Fills the usage detail screen from a MibeVioGroup, then asks the view model for its
 * summary.
 */
public final class UsageDetailUpdater extends Lambda implements Function1 {
    public final UsageDetailFragment fragment;

    public UsageDetailUpdater(UsageDetailFragment usageDetailFragment) {
        super(1);
        this.fragment = usageDetailFragment;
    }

    @Override // functions.Function1
    public Object invoke(Object it) {
        MibeVioGroup mibeVioGroup = (MibeVioGroup) it;
        Intrinsics.checkNotNullParameter(mibeVioGroup, "it");
        this.fragment.setCategoryBackground(1);
        this.fragment.getBinding().header.titleLabel.setText(mibeVioGroup.title);
        UsageDetailFragment usageDetailFragment = this.fragment;
        // details must hold at least one entry: get(0) on an empty list throws after the header is
        // set, before any event field is filled.
        Object obj = mibeVioGroup.details.get(0);
        Intrinsics.checkNotNullExpressionValue(obj, "it.listTherapyCards[0]");
        TherapyEntry therapyEntry = (TherapyEntry) obj;
        // title first holds the average text so it can serve as the event label; for day durations
        // it is overwritten further down.
        usageDetailFragment.title = TaskUtils.formatAverageText(therapyEntry.index, therapyEntry.value);
        UsageDetailFragment usageFragment = this.fragment;
        String str = usageFragment.title;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("averageValue");
            throw null;
        }
        usageFragment.setEventLabel(str);
        DetailBaseFragment detailBaseFragment = this.fragment;
        Object obj2 = mibeVioGroup.details.get(0);
        Intrinsics.checkNotNullExpressionValue(obj2, "it.listTherapyCards[0]");
        TherapyEntry therapyEntry2 = (TherapyEntry) obj2;
        Objects.requireNonNull(detailBaseFragment);
        detailBaseFragment.setEventCount(therapyEntry2.subtitle);
        detailBaseFragment.setEventType(therapyEntry2.title);
        detailBaseFragment.getBinding().chart.setGraphDataSource(therapyEntry2);
        // Only a duration equal to DurationFieldType.days() gets the summary text; other durations
        // keep the average text in title.
        if (Intrinsics.areEqual(this.fragment.getDuration(), DurationFieldType.days())) {
            UsageDetailFragment usageDetailFragment4 = this.fragment;
            usageDetailFragment4.title = usageDetailFragment4.formatSummary(therapyEntry);
        }
        this.fragment.getViewModel().loadTherapyDetails(this.fragment.getDisplayDate(), 1, this.fragment.getDuration());
        return Unit.INSTANCE;
    }
}
