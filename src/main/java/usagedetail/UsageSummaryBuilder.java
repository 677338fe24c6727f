/*
 * Builds the usage detail table from a list of Detail items and hands it to the fragment together
 * with its adapter. Details are sorted into sections by id. First comes a statistics section from
 * a two-id list, then a settings section from a sixteen-id list shown only for day durations.
 * After these come averages with the fragment's title and a best-night row with the cache's
 * from-date. Within each section, rows follow the order of the input list rather than the id list,
 * and details whose id is in neither list are left out.
 */
package usagedetail;

import com.philips.dreammapper.dashboard.view.detail.DetailRow;
import com.philips.dreammapper.dashboard.view.detail.DetailsAdapter;
import com.philips.dreammapper.dashboard.view.detail.UsageDetailFragment;
import com.philips.respironics.patientsummary.Detail;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DurationFieldType;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

import kotlin.text.StringsKt;

import app.summary.card.DateUsageCache;

import kotlin.Unit;

public final class UsageSummaryBuilder extends Lambda implements Function1 {
    public final UsageDetailFragment fragment;

    public UsageSummaryBuilder(UsageDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        List details = (List) o;
        Intrinsics.checkNotNullParameter(details, "it");
        UsageDetailFragment usageDetailFragment = fragment;
        int index = UsageDetailFragment.DEFAULT_POSITION;
        Objects.requireNonNull(usageDetailFragment);
        // A detail appears under settings only if its id exactly equals one of these ids.
        List settingIds = kotlin.collections.CollectionsKt.listOf(new String[]{"Ramp", "RampTime", "MinPressure", "MaxPressure", "Mode", "RampStart", "IPAP", "EPAP", "CPAPPressure", "CPAPCheckLastPressure", "MaxPressureSupport", "MinIPAP", "MaxIPAP", "MinEPAP", "MaxEPAP", "MinPressureSupport"});
        // No id appears in both lists, so each detail lands in at most one section.
        List statisticIds = kotlin.collections.CollectionsKt.listOf(new String[]{"AvgCPAPPressure", "90PerPressure"});
        ArrayList rows = new ArrayList();
        String statisticsTitle = usageDetailFragment.getString(R.string.DETAIL_LABEL_STATISTICS);
        Intrinsics.checkNotNullExpressionValue(statisticsTitle, "getString(R.string.DETAIL_LABEL_STATISTICS)");
        // The statistics header is added even when no detail matches.
        rows.add(new DetailRow.ValueRow(statisticsTitle));
        ArrayList statistics = new ArrayList();
        for (Object item : details) {
            Detail detail = (Detail) item;
            if (!statisticIds.isEmpty()) {
                Iterator idIterator = statisticIds.iterator();
                while (idIterator.hasNext()) {
                    // The inner loop stops at the first matching id, so each detail is added at
                    // most once per section.
                    if (Intrinsics.areEqual((String) idIterator.next(), detail.getId())) {
                        statistics.add(item);
                        break;
                    }
                }
            }
        }
        Iterator statisticIterator = statistics.iterator();
        while (statisticIterator.hasNext()) {
            Detail detail = (Detail) statisticIterator.next();
            String label = detail.getLabel();
            StringBuilder builder = new StringBuilder();
            String value = detail.getValue();
            Intrinsics.checkNotNullParameter(value, "value");
            // Numeric values are shown with at most one decimal place
            if (StringsKt.toIntOrNull(value) != null || StringsKt.toDoubleOrNull(value) != null) {
                // Any value that Kotlin reads as an int or a double is rounded to one decimal with
                // US symbols, so the separator is a dot. DecimalFormat rounds half-even, so 2.25
                // gives 2.2.
                double parsed = Double.parseDouble(value);
                DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
                String formatted = new DecimalFormat("#.#", symbols).format(parsed);
                Intrinsics.checkNotNullExpressionValue(formatted, "DecimalFormat(\"#.#\", Dec\u2026Locale.US)).format(value)");
                // The rounded text is parsed back and printed by Double.toString, which always
                // adds a fraction: 8 becomes 8.0 and 7.26 becomes 7.3. Values of ten million or
                // more come out in exponent form, such as 1.0E7.
                value = String.valueOf(Double.parseDouble(formatted));
            }
            builder.append(value);
            // Null units print as "null" and are blanked, which leaves a trailing space after the
            // value.
            String units = String.valueOf(detail.getUnits());
            if (Intrinsics.areEqual(units, "null")) {
                units = "";
            }
            String text = builder.append(" " + units).toString();
            rows.add(new DetailRow.ListTitleRow(label, text));
        }
        // Settings are listed only for day durations; for any other duration, setting details are
        // dropped.
        if (Intrinsics.areEqual(usageDetailFragment.getDuration(), DurationFieldType.days())) {
            String settingsTitle = usageDetailFragment.getString(R.string.SCREEN_SETTINGS_TITLE);
            Intrinsics.checkNotNullExpressionValue(settingsTitle, "getString(R.string.SCREEN_SETTINGS_TITLE)");
            rows.add(new DetailRow.ValueRow(settingsTitle));
            ArrayList settings = new ArrayList();
            for (Object item : details) {
                Detail detail = (Detail) item;
                if (!settingIds.isEmpty()) {
                    Iterator idIterator = settingIds.iterator();
                    while (idIterator.hasNext()) {
                        if (Intrinsics.areEqual((String) idIterator.next(), detail.getId())) {
                            settings.add(item);
                            break;
                        }
                    }
                }
            }
            Iterator settingIterator = settings.iterator();
            while (settingIterator.hasNext()) {
                Detail detail = (Detail) settingIterator.next();
                String label = detail.getLabel();
                // Setting values are shown as given, without the numeric rounding applied to
                // statistics.
                StringBuilder builder = new StringBuilder().append(detail.getValue());
                String units = String.valueOf(detail.getUnits());
                if (Intrinsics.areEqual(units, "null")) {
                    units = "";
                }
                String text = builder.append(" " + units).toString();
                rows.add(new DetailRow.ListTitleRow(label, text));
            }
        }
        String averagesTitle = usageDetailFragment.getString(R.string.DETAIL_LABEL_AVERAGES);
        Intrinsics.checkNotNullExpressionValue(averagesTitle, "getString(R.string.DETAIL_LABEL_AVERAGES)");
        rows.add(new DetailRow.ValueRow(averagesTitle));
        String averageLabel = usageDetailFragment.getAverageLabel(usageDetailFragment.getDuration());
        String averageValue = usageDetailFragment.title;
        if (averageValue != null) {
            rows.add(new DetailRow.ListTitleRow(averageLabel, averageValue));
            String bestNightTitle = usageDetailFragment.getString(R.string.DETAIL_LABEL_BEST_NIGHT);
            Intrinsics.checkNotNullExpressionValue(bestNightTitle, "getString(R.string.DETAIL_LABEL_BEST_NIGHT)");
            rows.add(new DetailRow.ValueRow(bestNightTitle));
            DateUsageCache dateUsageCache = DateUsageCache.instance;
            // The best-night row shows the cache's from-date in the default locale, with an empty
            // value.
            LocalDate localDate = DateUsageCache.fromDate;
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String print = DateTimeFormat.forPattern("MMM dd, YYYY").withLocale(locale).print(localDate);
            Intrinsics.checkNotNullExpressionValue(print, "forPattern(format).withL…e(locale).print(datetime)");
            rows.add(new DetailRow.ListTitleRow(print, ""));
            // This fragment keeps its adapter in the adapter field, and if it is unset the rows
            // are not shown and an exception is thrown.
            DetailsAdapter detailsAdapter = usageDetailFragment.adapter;
            if (detailsAdapter != null) {
                usageDetailFragment.setDetailsAdapter(rows, detailsAdapter);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("detailsAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("averageValue");
        throw null;
    }
}
