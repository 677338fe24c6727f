package app.troubleshoot2;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import p6.a_2;

import app.databinding.ListTextArrowItemBinding;
import app.databinding.SectionViewHolder;

import com.philips.dreammapper.learn.view.troubleshoot.TroubleshootItemListener;

/**
 * Base holder for troubleshoot rows. The item view is whatever the binding's c() returns.
 */
public abstract class TroubleshootViewHolder extends RecyclerView.ViewHolder {
    // The marker argument is not used.
    public TroubleshootViewHolder(a_2 viewBinding, DefaultConstructorMarker marker) {
        super(viewBinding.c());
    }

    public static final class StepViewHolder extends TroubleshootViewHolder {
        public final ListTextArrowItemBinding binding;
        public final TroubleshootItemListener step;

        /**
         * step is the listener that ItemClickLambda calls when this row is tapped.
         */
        public StepViewHolder(ListTextArrowItemBinding binding, TroubleshootItemListener step) {
            // Null is passed because the base constructor ignores the marker.
            super(binding, null);
            this.binding = binding;
            this.step = step;
        }
    }

    public static final class HeaderViewHolder extends TroubleshootViewHolder {
        public final SectionViewHolder binding;

        public HeaderViewHolder(SectionViewHolder binding) {
            super(binding, null);
            this.binding = binding;
        }
    }
}
