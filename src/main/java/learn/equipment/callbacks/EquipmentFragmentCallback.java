/*
 * Declares one method through which an implementer is handed an EquipmentFragment.
 */
package learn.equipment.callbacks;

import com.philips.dreammapper.learn.view.equipment.EquipmentFragment;

public interface EquipmentFragmentCallback {
    void onEquipmentEvent(final EquipmentFragment callback);
}
