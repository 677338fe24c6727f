/*
 * Turns a list of Detail items into the mask-fit detail table and passes it to the fragment
 * together with its presenter adapter. Details are first gathered into a separate list, so the
 * totals header appears only when at least one row survives filtering. Next come an averages
 * header with the fragment's title, then a best-night header with one date row taken from the
 * cache's to-date. A missing title or adapter throws an uninitialized-property exception before
 * anything is shown.
 */
package usagedetail;

import com.philips.dreammapper.dashboard.view.detail.DetailRow;
import com.philips.dreammapper.dashboard.view.detail.DetailsAdapter;
import com.philips.dreammapper.dashboard.view.detail.MaskFitDetailFragment;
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

import org.joda.time.DurationFieldType;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

import app.summary.card.DateUsageCache;

import kotlin.Unit;

public final class MaskFitSummaryBuilder extends Lambda implements Function1 {
    public final MaskFitDetailFragment fragment;

    public MaskFitSummaryBuilder(MaskFitDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        List details = (List) o;
        Intrinsics.checkNotNullParameter(details, "it");
        MaskFitDetailFragment maskFitFragment = fragment;
        int index = MaskFitDetailFragment.DEFAULT_INDEX;
        Objects.requireNonNull(maskFitFragment);
        ArrayList rows = new ArrayList();
        ArrayList totalRows = new ArrayList();
        Iterator iterator = details.iterator();
        while (iterator.hasNext()) {
            Detail next = (Detail) iterator.next();
            // A label equal to the text "null" is skipped, but a label that is actually null does
            // not match and is kept.
            if (!Intrinsics.areEqual(next.getLabel(), "null")) {
                String label = next.getLabel();
                // Outside day durations the label is prefixed with the TITLE_AVERAGE string and a
                // space, so label L becomes that string, a space, then L.
                if (!Intrinsics.areEqual(maskFitFragment.getDuration(), DurationFieldType.days())) {
                    label = maskFitFragment.getString(R.string.TITLE_AVERAGE) + " " + label;
                }
                StringBuilder builder = new StringBuilder().append(next.getValue());
                // Null units print as "null" and are blanked, so the text ends in a space; for
                // example, value 3 gives "3 ".
                String units = String.valueOf(next.getUnits());
                if (Intrinsics.areEqual(units, "null")) {
                    units = "";
                }
                String text = builder.append(" " + units).toString();
                totalRows.add(new DetailRow.ListTitleRow(label, text));
            }
        }
        // When every detail is filtered out, the table starts directly at the averages header.
        if (!totalRows.isEmpty()) {
            String totalsTitle = maskFitFragment.getString(R.string.DETAIL_LABEL_TOTALS);
            Intrinsics.checkNotNullExpressionValue(totalsTitle, "getString(R.string.DETAIL_LABEL_TOTALS)");
            rows.add(new DetailRow.ValueRow(totalsTitle));
            rows.addAll(totalRows);
        }
        String averagesTitle = maskFitFragment.getString(R.string.DETAIL_LABEL_AVERAGES);
        Intrinsics.checkNotNullExpressionValue(averagesTitle, "getString(R.string.DETAIL_LABEL_AVERAGES)");
        rows.add(new DetailRow.ValueRow(averagesTitle));
        String averageLabel = maskFitFragment.getAverageLabel(maskFitFragment.getDuration());
        String averageValue = maskFitFragment.title;
        if (averageValue != null) {
            rows.add(new DetailRow.ListTitleRow(averageLabel, averageValue));
            String bestNightTitle = maskFitFragment.getString(R.string.DETAIL_LABEL_BEST_NIGHT);
            Intrinsics.checkNotNullExpressionValue(bestNightTitle, "getString(R.string.DETAIL_LABEL_BEST_NIGHT)");
            rows.add(new DetailRow.ValueRow(bestNightTitle));
            DateUsageCache dateUsageCache = DateUsageCache.instance;
            // The best-night row uses the cache's to-date, formatted in the default locale, with
            // an empty value.
            LocalDate localDate = DateUsageCache.toDate;
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String print = DateTimeFormat.forPattern("MMM dd, YYYY").withLocale(locale).print(localDate);
            Intrinsics.checkNotNullExpressionValue(print, "forPattern(format).withL…e(locale).print(datetime)");
            rows.add(new DetailRow.ListTitleRow(print, ""));
            DetailsAdapter detailsAdapter = maskFitFragment.presenter;
            if (detailsAdapter != null) {
                maskFitFragment.setDetailsAdapter(rows, detailsAdapter);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("detailsAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("averageValue");
        throw null;
    }
}
