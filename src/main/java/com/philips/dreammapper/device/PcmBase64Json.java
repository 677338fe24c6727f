/*
 * Wraps a Base64 string that Gson writes under the key "Base64".
 */
package com.philips.dreammapper.device;

import com.google.gson.annotations.SerializedName;

public class PcmBase64Json {

    @SerializedName(value = "Base64")
    public String base64;
}
