/*
 * Plain holder for a device's model and serial numbers and two capability flags.
 */
package com.philips.dreammapper.models;

public class RespironicsDevice {
    public String pcmModelNumber = "";
    public String pcmSerialNumber = "";
    public boolean hasAppleEncryptionChip;
    public boolean pcmHasBluetooth;
}
