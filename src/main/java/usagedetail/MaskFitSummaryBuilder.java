package usagedetail;

import com.philips.dreammapper.dashboard.view.detail.DetailRow;
import com.philips.dreammapper.dashboard.view.detail.DetailsAdapter;
import com.philips.dreammapper.dashboard.view.detail.MaskFitDetailFragment;
import com.philips.respironics.patientsummary.Detail;
import com.philips.sleepmapper.root.R;

import ht.l_2;

import ib.z1_2;

import it.j_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DurationFieldType;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

import app.summary.card.DateUsageCache;

import core.types.o_2;

/**
 * Same layout as the AHI rows, with two differences: Totals appears only when at least one detail
 * is kept, and the best-night date comes from DateUsageCache.toDate.
 */
public final class MaskFitSummaryBuilder extends j_2 implements l_2 {
    public final MaskFitDetailFragment fragment;

    public MaskFitSummaryBuilder(MaskFitDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        List details = (List) o;
        z1_2.l(details, "it");
        MaskFitDetailFragment maskFitFragment = fragment;
        int index = MaskFitDetailFragment.DEFAULT_INDEX;
        Objects.requireNonNull(maskFitFragment);
        ArrayList rows = new ArrayList();
        ArrayList totalRows = new ArrayList();
        Iterator iterator = details.iterator();
        while (iterator.hasNext()) {
            Detail next = (Detail) iterator.next();
            // Details whose label compares to the string "null" are dropped entirely.
            if (!z1_2.b(next.getLabel(), "null")) {
                String label = next.getLabel();
                // For any duration other than days, the label gets the TITLE_AVERAGE text as a
                // prefix, so label L becomes that text + " " + L.
                if (!z1_2.b(maskFitFragment.getDuration(), DurationFieldType.days())) {
                    label = maskFitFragment.getString(R.string.TITLE_AVERAGE) + " " + label;
                }
                StringBuilder builder = new StringBuilder().append(next.getValue());
                String units = String.valueOf(next.getUnits());
                if (z1_2.b(units, "null")) {
                    units = "";
                }
                String text = builder.append(" " + units).toString();
                totalRows.add(new DetailRow.ListTitleRow(label, text));
            }
        }
        // If no detail is kept, the Totals header is omitted too and the list starts at Averages.
        if (!totalRows.isEmpty()) {
            String totalsTitle = maskFitFragment.getString(R.string.DETAIL_LABEL_TOTALS);
            z1_2.k(totalsTitle, "getString(R.string.DETAIL_LABEL_TOTALS)");
            rows.add(new DetailRow.ValueRow(totalsTitle));
            rows.addAll(totalRows);
        }
        String averagesTitle = maskFitFragment.getString(R.string.DETAIL_LABEL_AVERAGES);
        z1_2.k(averagesTitle, "getString(R.string.DETAIL_LABEL_AVERAGES)");
        rows.add(new DetailRow.ValueRow(averagesTitle));
        String averageLabel = maskFitFragment.getAverageLabel(maskFitFragment.getDuration());
        String averageValue = maskFitFragment.averageValue;
        // A null averageValue throws before anything is shown.
        if (averageValue != null) {
            rows.add(new DetailRow.ListTitleRow(averageLabel, averageValue));
            String bestNightTitle = maskFitFragment.getString(R.string.DETAIL_LABEL_BEST_NIGHT);
            z1_2.k(bestNightTitle, "getString(R.string.DETAIL_LABEL_BEST_NIGHT)");
            rows.add(new DetailRow.ValueRow(bestNightTitle));
            DateUsageCache dateUsageCache = DateUsageCache.instance;
            // AHI uses selectedDate and usage uses fromDate; this screen uses toDate.
            LocalDate localDate = DateUsageCache.toDate;
            Locale locale = Locale.getDefault();
            z1_2.k(locale, "getDefault()");
            String print = DateTimeFormat.forPattern("MMM dd, YYYY").withLocale(locale).print(localDate);
            z1_2.k(print, "forPattern(format).withL…e(locale).print(datetime)");
            rows.add(new DetailRow.ListTitleRow(print, ""));
            DetailsAdapter detailsAdapter = maskFitFragment.detailsAdapter;
            if (detailsAdapter != null) {
                maskFitFragment.showItems(rows, detailsAdapter);
                return o_2.a;
            }
            z1_2.L("detailsAdapter");
            throw null;
        }
        z1_2.L("averageValue");
        throw null;
    }
}
