/*
 * Receives an item action code plus a video payload, which EquipmentFragment reads only for code
 * 4.
 */
package com.philips.dreammapper.learn.view.equipment;

public interface EquipmentListener {
    void onAction(int action, EquipmentEvent.VideoEvent videoEvent);
}
