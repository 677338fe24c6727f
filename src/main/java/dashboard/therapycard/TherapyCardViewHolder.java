/*
 * Holds one therapy card's view binding and the analytics tracker that the card's click handler
 * uses to log events. The adapter assigns both when it creates the holder.
 */
package dashboard.therapycard;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;

import app.databinding.ChartCardBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TherapyCardViewHolder extends RecyclerView.ViewHolder {
    public AnalyticsTracker adobeAnalyticsInterface;
    public ChartCardBinding binding;
    public static final int VIEW_TYPE_ITEM = 0;

    public TherapyCardViewHolder(ChartCardBinding chartCardBinding, AnalyticsTracker analyticsTracker) {
        super(chartCardBinding.rootView);
        Intrinsics.checkNotNullParameter(analyticsTracker, "adobeAnalyticsInterface");
        this.binding = chartCardBinding;
        this.adobeAnalyticsInterface = analyticsTracker;
    }
}
