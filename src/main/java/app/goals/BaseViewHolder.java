/*
 * Base for the goals list row holders: it stores the row's view binding and analytics tracker and
 * gives the binding's root to RecyclerView.ViewHolder. The header and section subclasses keep
 * their own typed binding alongside it. The section holder also keeps the listener for item
 * selection.
 */
package app.goals;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import analytics.AnalyticsTracker;

import app.databinding.DeviceProgressBindingBase;
import app.databinding.LabelPair;

import androidx.viewbinding.ViewBinding;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public AnalyticsTracker analytics;
    public ViewBinding binding;

    public static final class HeaderViewHolder extends BaseViewHolder {
        public final LabelPair headerBinding;

        public HeaderViewHolder(LabelPair labelPair, AnalyticsTracker analyticsTracker) {
            super(labelPair, analyticsTracker, (DefaultConstructorMarker) null);
            // A null tracker throws here, but only after the base constructor has already stored
            // it.
            Intrinsics.checkNotNullParameter(analyticsTracker, "adobeAnalyticsInterface1");
            this.headerBinding = labelPair;
        }
    }

    public static final class SectionViewHolder extends BaseViewHolder {
        public static final int TYPE_SECTION = 0;
        public final DeviceProgressBindingBase sectionBinding;
        public final OnItemSelectedListener listener;

        public SectionViewHolder(DeviceProgressBindingBase deviceProgressBindingBase, AnalyticsTracker analyticsTracker, OnItemSelectedListener onItemSelectedListener) {
            super(deviceProgressBindingBase, analyticsTracker, (DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(analyticsTracker, "adobeAnalyticsInterface1");
            this.sectionBinding = deviceProgressBindingBase;
            // The listener itself is not null-checked, so it may be null.
            this.listener = onItemSelectedListener;
        }
    }

    /**
     * The marker argument is never read; subclasses pass null.
     */
    public BaseViewHolder(ViewBinding viewBinding, AnalyticsTracker analyticsTracker, DefaultConstructorMarker defaultConstructorMarker) {
        super(viewBinding.getRoot());
        this.binding = viewBinding;
        this.analytics = analyticsTracker;
    }
}
