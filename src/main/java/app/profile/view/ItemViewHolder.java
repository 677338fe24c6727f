/*
 * Defines RecyclerView holders for profile rows, each keeping its view binding, and the base
 * constructor hands the binding's root view to RecyclerView.ViewHolder. The switch and check
 * holders also carry an onToggle callback that takes a row position and a checked state.
 * CheckedChangeListener invokes that callback for switch rows.
 */
package app.profile.view;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.databinding.CardBinding;
import app.databinding.ButtonPair;
import app.databinding.SectionViewHolder;

import kotlin.Unit;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * The marker argument is never read, and each nested subclass passes null.
     */
    public ItemViewHolder(ViewBinding viewBinding, DefaultConstructorMarker defaultConstructorMarker) {
        super(viewBinding.getRoot());
    }

    public static final class LabelViewHolder extends ItemViewHolder {
        /**
         * Keeps only the binding; this holder has no toggle callback.
         */
        public final SectionViewHolder binding;

        public LabelViewHolder(SectionViewHolder sectionViewHolder) {
            super(sectionViewHolder, null);
            this.binding = sectionViewHolder;
        }
    }

    public static final class SwitchItemViewHolder extends ItemViewHolder {
        public static final int viewType = 0;
        public final CardBinding binding;
        public final Function2<Integer, Boolean, Unit> onToggle;

        public SwitchItemViewHolder(CardBinding cardBinding, Function2<? super Integer, ? super Boolean, Unit> function2) {
            super(cardBinding, null);
            this.binding = cardBinding;
            // The cast is unchecked; it changes only the generic type so that the callback can be
            // invoked with Integer and Boolean.
            this.onToggle = (Function2<Integer, Boolean, Unit>) function2;
        }
    }

    public static final class CheckItemViewHolder extends ItemViewHolder {
        public static final int viewType = 0;
        public final ButtonPair binding;
        public final Function2<Integer, Boolean, Unit> onToggle;

        public CheckItemViewHolder(ButtonPair buttonPair, Function2<? super Integer, ? super Boolean, Unit> function2) {
            super(buttonPair, null);
            this.binding = buttonPair;
            this.onToggle = (Function2<Integer, Boolean, Unit>) function2;
        }
    }
}
