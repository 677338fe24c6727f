package usagedetail;

import com.philips.dreammapper.dashboard.view.detail.AHIDetailFragment;
import com.philips.dreammapper.dashboard.view.detail.DetailBaseFragment;

import ht.l_2;

import ib.z1_2;

import it.j_2;

import java.util.Objects;

import org.joda.time.DurationFieldType;

import app.summary.card.MibeVioGroup;
import app.summary.card.TherapyEntry;

import app.tasks.TaskUtils;

import core.types.o_2;

/**
 * Binds the first therapy entry to the header, event texts and graph. It stores the formatted
 * average, then requests the therapy details.
 */
public final class AhiDataBinder extends j_2 implements l_2 {
    public final AHIDetailFragment fragment;

    public AhiDataBinder(AHIDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        MibeVioGroup group = (MibeVioGroup) o;
        z1_2.l(group, "it");
        fragment.getBinding().headerLayout.titleView.setText(group.title);
        DetailBaseFragment categoryFragment = fragment;
        categoryFragment.setCategoryBackground(categoryFragment.cardCategory);
        // An empty listTherapyCards throws here, before anything after the title and background is
        // bound.
        Object first = group.listTherapyCards.get(0);
        z1_2.k(first, "it.listTherapyCards[0]");
        TherapyEntry therapyEntry = (TherapyEntry) first;
        DetailBaseFragment detailBaseFragment = fragment;
        Objects.requireNonNull(detailBaseFragment);
        detailBaseFragment.setEventCount(therapyEntry.subtitle);
        detailBaseFragment.setEventType(therapyEntry.title);
        detailBaseFragment.getBinding().graphView.setGraphDataSource(therapyEntry);
        fragment.averageValue = TaskUtils.formatAverageText(therapyEntry.index, therapyEntry.value);
        AHIDetailFragment ahiFragment = fragment;
        String averageValue = ahiFragment.averageValue;
        if (averageValue != null) {
            ahiFragment.setEventLabel(averageValue);
            // The event label already shows the formatted average. For a day duration only,
            // averageValue is then replaced by formatSummary's text, and that text is what the
            // average row later shows.
            if (z1_2.b(fragment.getDuration(), DurationFieldType.days())) {
                AHIDetailFragment summaryFragment = fragment;
                summaryFragment.averageValue = summaryFragment.formatSummary(therapyEntry);
            }
            DetailBaseFragment loadingFragment = fragment;
            // This is requested only after averageValue holds its final value.
            fragment.getViewModel().loadTherapyDetails(fragment.getDisplayDate(), loadingFragment.cardCategory, loadingFragment.getDuration());
            return o_2.a;
        }
        z1_2.L("averageValue");
        throw null;
    }
}
