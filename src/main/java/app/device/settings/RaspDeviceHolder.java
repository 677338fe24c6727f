/*
 * Pairs a RaspDevice supplied by the caller with a DeviceConfig that stays null until assigned.
 */
package app.device.settings;

import deviceconfig.DeviceConfig;

import device.RaspDevice;

public final class RaspDeviceHolder {
    public final RaspDevice commands;

    public RaspDeviceHolder(RaspDevice hub) {
        this.commands = hub;
    }
    public DeviceConfig settings;
}
