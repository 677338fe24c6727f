/*
 * Defines the three row holders of the equipment list, each created from its view binding. The
 * shared base only hands the binding's root view to RecyclerView.ViewHolder, so each subclass
 * keeps its own typed binding field. The item and video rows also keep the listener that their
 * click actions call back into.
 */
package app.equipment;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SectionViewHolder;
import app.databinding.ListTextArrowItemBinding;
import app.databinding.ListVideoItemBinding;
import app.preferences.AppPreferences;

import com.philips.dreammapper.learn.view.equipment.EquipmentListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.viewbinding.ViewBinding;

public abstract class EquipmentViewHolder extends RecyclerView.ViewHolder {

    public static final class DeviceViewHolder extends EquipmentViewHolder {
        public final SectionViewHolder binding;

        public DeviceViewHolder(SectionViewHolder deviceItemBinding) {
            super(deviceItemBinding, (DefaultConstructorMarker) null);
            this.binding = deviceItemBinding;
        }
    }

    public static final class EquipmentItemViewHolder extends EquipmentViewHolder {
        public final ListTextArrowItemBinding binding;
        /**
         * Read by EquipmentClickAction when the row is clicked.
         */
        public final EquipmentListener equipmentAdapter;

        public EquipmentItemViewHolder(ListTextArrowItemBinding listTextArrowItemBinding, EquipmentListener equipmentListener) {
            super(listTextArrowItemBinding, (DefaultConstructorMarker) null);
            this.binding = listTextArrowItemBinding;
            this.equipmentAdapter = equipmentListener;
        }
    }

    public static final class SharedPrefViewHolder extends EquipmentViewHolder {
        public final ListVideoItemBinding binding;
        /**
         * Read by OptionClickAction, which reports the row's video option to it.
         */
        public final EquipmentListener equipmentAdapter;
        public final AppPreferences sharedPrefHelper;

        public SharedPrefViewHolder(ListVideoItemBinding listVideoItemBinding, EquipmentListener equipmentListener, AppPreferences appPreferences) {
            super(listVideoItemBinding, (DefaultConstructorMarker) null);
            // Only the preferences are null-checked here; a null binding would already fail in the
            // base constructor when its root is read.
            Intrinsics.checkNotNullParameter(appPreferences, "sharedPrefHelper");
            this.binding = listVideoItemBinding;
            this.equipmentAdapter = equipmentListener;
            this.sharedPrefHelper = appPreferences;
        }
    }

    /**
     * The marker argument is never read; it only gives this constructor a distinct signature.
     */
    public EquipmentViewHolder(ViewBinding viewBinding, DefaultConstructorMarker defaultConstructorMarker) {
        super(viewBinding.getRoot());
    }
}
