/*
 * Builds a status report for a batch of device settings, posts it to the device-settings-status
 * endpoint and reduces the server's reply to one success flag. getDeviceSettingsStatus stores the
 * batch in a field and then builds the request from getMethodType, getUrl and getRequestObject, so
 * the field must be set before getRequestObject runs. The body combines the current user's device
 * identity with one packet per setting that has a result or has failed. The calling thread waits
 * for the reply, and a request error, a parse failure or a rejected setting all give false.
 */
package com.philips.dreammapper.device;

import com.google.gson.JsonSyntaxException;
import com.philips.dreammapper.models.RespironicsUser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Base64Encoder;
import unnamed.Endpoint;
import unnamed.JsonParser;
import unnamed.JsonRequest;
import unnamed.JsonSerializer;
import unnamed.Logger;
import unnamed.RequestFuture;
import unnamed.StringUtils;
import unnamed.UserBuilder;
import unnamed.VolleySingleton;

/**
 * Reports the result of a device settings sync to the server.
 */
public class DeviceSettingsStatusManager {

    /**
     * Holds the batch from the latest getDeviceSettingsStatus call; getRequestObject loops over
     * it, so it must be non-null before that method runs.
     */
    private ArrayList<DeviceSetting> deviceSettingList;

    /**
     * Returns true only when the reply parses and none of its results has the code "1". For
     * example, results with codes "0" and "1" give false. The future serves as both the success
     * listener and the error listener, so future.get either returns the reply or throws
     * ExecutionException.
     */
    public boolean getDeviceSettingsStatus(ArrayList<DeviceSetting> deviceSettings) {
        deviceSettingList = deviceSettings;
        RequestFuture<JSONObject> future = RequestFuture.create();
        JsonRequest jsObjRequest = new JsonRequest(getMethodType(), getUrl(),
                getRequestObject(), future, future);
        VolleySingleton.getInstance().add(jsObjRequest);
        try {
            // Blocks the calling thread until the queued request completes or fails.
            JSONObject response = future.get();
            Logger.e("SM-Server", "Device Settings Status response", response.toString());
            try {
                JsonParser jsonParser = new JsonParser();
                // A reply that does not fit the response class throws JsonSyntaxException, which
                // is reported as failure below.
                DeviceSettingsStatusJsonResponse jsonStatusResponse = jsonParser.fromJson(response.toString(), DeviceSettingsStatusJsonResponse.class);
                for (DeviceSettingsStatusJsonResponse.SettingResult settingResult : jsonStatusResponse.results) {
                    if (StringUtils.areEqual("1", settingResult.resultCode)) {
                        return false;
                    }
                }
            } catch (JsonSyntaxException e) {
                return false;
            }
        } catch (InterruptedException e) {
            // Interruption marks the thread as interrupted again before reporting failure.
            Thread.currentThread().interrupt();
            return false;
        } catch (ExecutionException e) {
            // A request error is reported as failure.
            return false;
        }
        // Reached when no result has the code "1", which includes a reply whose results list is
        // empty.
        return true;
    }

    public int getMethodType() {
        return 1;
    }

    /**
     * Returns null when there is no current user or when re-parsing the serialized request fails.
     * Otherwise the body carries the current device's data format, its Base64-encoded format
     * versions, firmware version, model number, serial number and the packets.
     */
    public JSONObject getRequestObject() {
        RespironicsUser user = (new UserBuilder()).getCurrentUser();
        if (user != null) {
            DeviceSettingsStatusJsonRequest requestJson = new DeviceSettingsStatusJsonRequest();
            requestJson.dataFormat = user.mDeviceConfigState.mCurrentDevice.dataFormat;
            PcmBase64Json dataFormatVersionsJson = new PcmBase64Json();
            dataFormatVersionsJson.base64 = new String(Base64Encoder.encode(user.mDeviceConfigState.mCurrentDevice.dataFormatVersions));
            requestJson.dataFormatVersions = dataFormatVersionsJson;
            requestJson.firmwareVersion = user.mDeviceConfigState.mCurrentDevice.softwareVersion;
            requestJson.modelNumber = user.mDeviceConfigState.mCurrentDevice.embeddedModelNumber;
            requestJson.serialNumber = user.mDeviceConfigState.mCurrentDevice.embeddedSerialNumber;
            List<DeviceSettingsStatusJsonRequest.DeviceSettingsStatusPacket> packetList = new ArrayList<>();
            // A setting with a result becomes an uploaded packet that carries the result in
            // Base64. A setting with no result but marked failed becomes a packet with uploaded
            // false and empty data. A setting with neither is left out. A result takes precedence
            // over the failed flag.
            for (DeviceSetting deviceSetting : deviceSettingList) {
                if (deviceSetting.getResult() != null) {
                    // Add Success
                    DeviceSettingsStatusJsonRequest.DeviceSettingsStatusPacket settingsStatusPacket = requestJson.new DeviceSettingsStatusPacket();
                    PcmBase64Json dataJson = new PcmBase64Json();
                    dataJson.base64 = new String(Base64Encoder.encode(deviceSetting.getResult()));
                    settingsStatusPacket.data = dataJson;
                    settingsStatusPacket.id = deviceSetting.getId();
                    settingsStatusPacket.uploaded = true;
                    packetList.add(settingsStatusPacket);
                } else if (deviceSetting.isFailed()) {
                    // Add Failure
                    DeviceSettingsStatusJsonRequest.DeviceSettingsStatusPacket settingsStatusPacket = requestJson.new DeviceSettingsStatusPacket();
                    PcmBase64Json dataJson = new PcmBase64Json();
                    dataJson.base64 = "";
                    settingsStatusPacket.data = dataJson;
                    settingsStatusPacket.id = deviceSetting.getId();
                    settingsStatusPacket.uploaded = false;
                    packetList.add(settingsStatusPacket);
                }
            }
            requestJson.packets = packetList;
            JsonSerializer jsonSerializer = new JsonSerializer();
            // The request is serialized a second time for logging, and only when debug logging is
            // on.
            if (Logger.isDebugEnabled()) {
                String logMessage = jsonSerializer.toJson(requestJson);
                Logger.d("SM-Server", "Pushing Device Settings Status" + logMessage);
            }
            try {
                return new JSONObject(jsonSerializer.toJson(requestJson));
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public String getUrl() {
        return Endpoint.DEVICE_SETTINGS_STATUS.getUrl();
    }
}
