/*
 * Defines RecyclerView holders for troubleshoot rows, each built from a view binding whose root
 * becomes the holder's item view. StepViewHolder keeps a ListTextArrowItemBinding and a
 * TroubleshootItemListener, and HeaderViewHolder keeps a SectionViewHolder. Both pass null for the
 * marker argument.
 */
package app.troubleshoot;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.viewbinding.ViewBinding;

import app.databinding.ListTextArrowItemBinding;
import app.databinding.SectionViewHolder;

import com.philips.dreammapper.learn.view.troubleshoot.TroubleshootItemListener;

/**
 * Base holder for troubleshoot rows. The item view is the binding's root.
 */
public abstract class TroubleshootViewHolder extends RecyclerView.ViewHolder {
    // The marker argument is not used.
    public TroubleshootViewHolder(ViewBinding viewBinding, DefaultConstructorMarker marker) {
        // RecyclerView.ViewHolder requires a non-null item view, so the binding must not be null
        // and must return a root.
        super(viewBinding.getRoot());
    }

    public static final class StepViewHolder extends TroubleshootViewHolder {
        public final ListTextArrowItemBinding binding;
        /**
         * Only stored as a field, since nothing in this class calls it.
         */
        public final TroubleshootItemListener step;

        public StepViewHolder(ListTextArrowItemBinding binding, TroubleshootItemListener step) {
            super(binding, null);
            this.binding = binding;
            this.step = step;
        }
    }

    public static final class HeaderViewHolder extends TroubleshootViewHolder {
        /**
         * SectionViewHolder is handed to the base as a ViewBinding, so its root is this holder's
         * item view.
         */
        public final SectionViewHolder binding;

        public HeaderViewHolder(SectionViewHolder binding) {
            super(binding, null);
            this.binding = binding;
        }
    }
}
