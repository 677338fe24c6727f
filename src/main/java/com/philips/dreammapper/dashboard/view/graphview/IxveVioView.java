/*
 * Hosts one therapy chart for a therapy entry and tints its background. setGraphDataSource picks a
 * chart view from the entry's duration type and index, adds it as a child, and in light mode sets
 * a background colour chosen by index. The preferences helper must be set before that call, since
 * the dark-mode check reads it.
 */
package com.philips.dreammapper.dashboard.view.graphview;

import android.content.Context;
import android.util.AttributeSet;

import app.preferences.AppPreferences;
import app.summary.card.TherapyEntry;
import app.therapy.chart.ManagedComponentView;
import app.therapy.chart.ManagedIxveVioView;
import app.therapy.chart.MaskFitView;
import app.therapy.chart.TherapyChartSeries;
import app.therapy.chart.TherapyChartView;

import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DurationFieldType;

public final class IxveVioView extends ManagedIxveVioView {
    public AppPreferences sharedPreferencesHelper;

    public IxveVioView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // A null attribute set throws NullPointerException after the superclass constructor has
        // run.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }

    public final AppPreferences getSharedPreferencesHelper() {
        AppPreferences appPreferences = this.sharedPreferencesHelper;
        if (appPreferences != null) {
            return appPreferences;
        }
        // Reading the helper before setSharedPreferencesHelper throws
        // UninitializedPropertyAccessException, so the throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferencesHelper");
        throw null;
    }

    public final void setSharedPreferencesHelper(AppPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(appPreferences, "<set-?>");
        this.sharedPreferencesHelper = appPreferences;
    }

    public final void setGraphDataSource(TherapyEntry therapyEntry) {
        ManagedComponentView managedComponentView;
        Intrinsics.checkNotNullParameter(therapyEntry, "therapyItem");
        // Duration type is checked before index, so a monthly or weekly entry gets
        // TherapyChartView even when its index is 2; the flag is true for months and false for
        // weeks. areEqual treats a null duration type as unequal, which sends it on to the index
        // checks.
        if (Intrinsics.areEqual(therapyEntry.durationType, DurationFieldType.months())) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            managedComponentView = new TherapyChartView(context, therapyEntry, true);
        } else if (Intrinsics.areEqual(therapyEntry.durationType, DurationFieldType.weeks())) {
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            managedComponentView = new TherapyChartView(context2, therapyEntry, false);
        } else if (therapyEntry.index == 2) {
            Context context3 = getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            managedComponentView = new MaskFitView(context3, therapyEntry);
        } else {
            Context context4 = getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "context");
            managedComponentView = new TherapyChartSeries(context4, therapyEntry);
        }
        addView(managedComponentView);
        if (!getSharedPreferencesHelper().isDarkMode()) {
            Context context5 = getContext();
            int i = therapyEntry.index;
            // Index 0 picks bg_color_graph_ahi, 1 picks bg_color_graph_usage, and any other value
            // picks bg_color_graph_mask_fit; in dark mode the background is left as it was.
            setBackgroundColor(androidx.core.content.ContextCompat.getColor(context5, i != 0 ? i != 1 ? R.color.bg_color_graph_mask_fit : R.color.bg_color_graph_usage : R.color.bg_color_graph_ahi));
        }
    }
}
