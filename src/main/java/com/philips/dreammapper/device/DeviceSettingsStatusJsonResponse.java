package com.philips.dreammapper.device;

import java.util.List;

import com.google.gson.annotations.SerializedName;

// This is the response object for a request that returns settings results with a result code per setting
public class DeviceSettingsStatusJsonResponse {

    /**
     * One entry per packet id. ResultCode is kept as a string and not parsed here.
     */
    public class SettingResult {
        @SerializedName("Id")
        public String id;

        @SerializedName("ResultCode")
        public String resultCode;
    }

    /**
     * The JSON key "Packets" maps to results.
     */
    @SerializedName("Packets")
    public List<SettingResult> results;
}
