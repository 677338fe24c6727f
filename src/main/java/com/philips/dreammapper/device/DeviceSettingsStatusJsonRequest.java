/*
 * Gson body that reports per-packet results for a device. The device is identified by data format,
 * format versions, firmware version, model and serial. Each packet carries its id, its Base64 data
 * and a flag saying whether it was uploaded successfully.
 */
package com.philips.dreammapper.device;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DeviceSettingsStatusJsonRequest {

   @SerializedName("DataFormat")
   public String dataFormat;

   @SerializedName("DataFormatVersions")
   public PcmBase64Json dataFormatVersions;

   @SerializedName("FirmwareVersion")
   public String firmwareVersion;

   @SerializedName("ModelNumber")
   public String modelNumber;

   @SerializedName("SerialNumber")
   public String serialNumber;

   public class DeviceSettingsStatusPacket {

      @SerializedName("Data")
      public PcmBase64Json data;

      @SerializedName("Id")
      public String id;

      /**
       * Maps to the server's SuccessfullyUploaded key and is false unless set.
       */
      @SerializedName("SuccessfullyUploaded")
      public boolean uploaded;
   }

   @SerializedName("Packets")
   public List<DeviceSettingsStatusPacket> packets;
}
