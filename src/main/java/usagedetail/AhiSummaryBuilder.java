/*
 * Turns a list of Detail items into the AHI detail table and hands it to the fragment together
 * with its presenter adapter. The rows come in a fixed order: a totals header with one row per
 * detail, an averages header whose value is the fragment's title, and a best-night header with one
 * date row. Both the title and the adapter must already be set on the fragment. If either is
 * missing, the matching uninitialized-property exception is thrown and no rows are shown.
 */
package usagedetail;

import com.philips.dreammapper.dashboard.view.detail.AHIDetailFragment;
import com.philips.dreammapper.dashboard.view.detail.DetailRow;
import com.philips.dreammapper.dashboard.view.detail.DetailsAdapter;
import com.philips.respironics.patientsummary.Detail;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

import app.summary.card.DateUsageCache;

import kotlin.Unit;

public final class AhiSummaryBuilder extends Lambda implements Function1 {
    public final AHIDetailFragment fragment;

    public AhiSummaryBuilder(AHIDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        List details = (List) o;
        Intrinsics.checkNotNullParameter(details, "it");
        AHIDetailFragment ahiFragment = fragment;
        int index = AHIDetailFragment.DEFAULT_INDEX;
        Objects.requireNonNull(ahiFragment);
        ArrayList rows = new ArrayList();
        String totalsTitle = ahiFragment.getString(R.string.DETAIL_LABEL_TOTALS);
        Intrinsics.checkNotNullExpressionValue(totalsTitle, "getString(R.string.DETAIL_LABEL_TOTALS)");
        // The totals header is added even when details is empty, leaving it with no rows beneath.
        rows.add(new DetailRow.ValueRow(totalsTitle));
        Iterator iterator = details.iterator();
        while (iterator.hasNext()) {
            Detail next = (Detail) iterator.next();
            // Each detail becomes its label plus the value, a space and the units. Null units
            // print as "null" and are blanked, so value 12 with no units gives "12 " with a
            // trailing space.
            String label = next.getLabel();
            StringBuilder builder = new StringBuilder().append(next.getValue());
            String units = String.valueOf(next.getUnits());
            if (Intrinsics.areEqual(units, "null")) {
                units = "";
            }
            String text = builder.append(" " + units).toString();
            rows.add(new DetailRow.ListTitleRow(label, text));
        }
        String averagesTitle = ahiFragment.getString(R.string.DETAIL_LABEL_AVERAGES);
        Intrinsics.checkNotNullExpressionValue(averagesTitle, "getString(R.string.DETAIL_LABEL_AVERAGES)");
        rows.add(new DetailRow.ValueRow(averagesTitle));
        String averageLabel = ahiFragment.getAverageLabel(ahiFragment.getDuration());
        // averageLabel depends on the duration, and averageValue is the title written by
        // AhiDataBinder.
        String averageValue = ahiFragment.title;
        if (averageValue != null) {
            rows.add(new DetailRow.ListTitleRow(averageLabel, averageValue));
            String bestNightTitle = ahiFragment.getString(R.string.DETAIL_LABEL_BEST_NIGHT);
            Intrinsics.checkNotNullExpressionValue(bestNightTitle, "getString(R.string.DETAIL_LABEL_BEST_NIGHT)");
            rows.add(new DetailRow.ValueRow(bestNightTitle));
            DateUsageCache dateUsageCache = DateUsageCache.instance;
            // The best-night row shows the cache's selected date as abbreviated month, two-digit
            // day and year in the default locale, with an empty value.
            LocalDate localDate = DateUsageCache.selectedDate;
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String print = DateTimeFormat.forPattern("MMM dd, YYYY").withLocale(locale).print(localDate);
            Intrinsics.checkNotNullExpressionValue(print, "forPattern(format).withL…e(locale).print(datetime)");
            rows.add(new DetailRow.ListTitleRow(print, ""));
            DetailsAdapter detailsAdapter = ahiFragment.presenter;
            if (detailsAdapter != null) {
                ahiFragment.setDetailsAdapter(rows, detailsAdapter);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("detailsAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("averageValue");
        throw null;
    }
}
