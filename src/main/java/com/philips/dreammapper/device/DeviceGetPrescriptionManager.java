/*
 * Builds a request describing the current user's current device, sends it as a POST through the
 * shared Volley queue, and blocks the calling thread on a future until the reply arrives. The
 * reply is parsed into packets, and each packet becomes one DeviceSetting holding its id, get flag
 * and Base64-decoded bytes. Every failure path returns null rather than an empty list: no current
 * user, a JSON syntax error, an interrupted wait or a failed request. Callers must therefore check
 * for null.
 */
package com.philips.dreammapper.device;

import com.android.volley.Request;
import com.google.gson.JsonSyntaxException;
import com.philips.dreammapper.models.RespironicsDevice;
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
import unnamed.ResponseFuture;
import unnamed.UserBuilder;
import unnamed.VolleySingleton;

// Pulls the prescribed device settings of the current device from the server
public class DeviceGetPrescriptionManager {

    // format the request message
    private JSONObject getRequestObject() {
        // Stays null when there is no current user or the serialized text cannot be reparsed, and
        // the request is then sent with a null body.
        JSONObject json = null;
        RespironicsUser user = new UserBuilder().getCurrentUser();
        if (user != null) {
            DeviceSettingsJsonRequest jrequest = new DeviceSettingsJsonRequest();
            RespironicsDevice dcb = user.mDeviceConfigState.mCurrentDevice;
            jrequest.dataFormat = dcb.dataFormat;
            jrequest.raspProductId = dcb.RaspProductID;
            jrequest.modelNumber = dcb.embeddedModelNumber;
            jrequest.serialNumber = dcb.embeddedSerialNumber;
            PcmBase64Json dataFormatVersions = new PcmBase64Json();
            // The raw version bytes travel as Base64 text inside a PcmBase64Json wrapper.
            dataFormatVersions.base64 = new String(Base64Encoder.encode(user.mDeviceConfigState.mCurrentDevice.dataFormatVersions));
            jrequest.dataFormatVersions = dataFormatVersions;

            JsonSerializer jsonSerializer = new JsonSerializer();
            // Serialized with JsonSerializer, then reparsed into a JSONObject because JsonRequest
            // takes its body in that form.
            String jsonStr = jsonSerializer.serialize(jrequest);

            // Building the concatenated string only when logging is on avoids the work otherwise.
            if (Logger.isEnabled()) {
                Logger.debug("SM-Server", "Pulling Device Settings: " + jsonStr);
            }
            try {
                json = new JSONObject(jsonStr);
            } catch (JSONException e) {
            }
        }
        return json;
    }

    private String getUrl() {
        String baseUrl = Endpoint.DEVICE_SETTINGS.getUrl();
        return baseUrl;
    }

    public List<DeviceSetting> getDevicePrescription() {
        // One future acts as both the success and the error listener, so a result or an error
        // surfaces through future.get().
        ResponseFuture<JSONObject> future = ResponseFuture.create();
        JsonRequest request = new JsonRequest(Request.Method.POST, getUrl(),
                getRequestObject(), future, future);

        VolleySingleton.getInstance().addToRequestQueue(request);
        JSONObject response;
        try {
            // Blocks until the queued request finishes, and a failed request surfaces here as
            // ExecutionException.
            response = future.get();
            UserBuilder uhDB = new UserBuilder();
            RespironicsUser cu = uhDB.getCurrentUser();
            // With no current user, null is returned even though a response arrived.
            if (cu != null) {
                List<DeviceSetting> list = new ArrayList<DeviceSetting>();
                Logger.info("SM-Server", "Device Settings response", response.toString());

                try {
                    JsonParser jsonParser = new JsonParser();
                    DeviceSettingsJsonResponse settings = jsonParser.fromJson(response.toString(), DeviceSettingsJsonResponse.class);

                    for (DeviceSettingsJsonResponse.DeviceSettingsPacket p : settings.packets) {
                        DeviceSetting dset = new DeviceSetting();
                        dset.setId(p.id);
                        dset.setGet(p.retrieve);
                        // Decodes the packet's Base64 text back into the raw setting bytes.
                        dset.setPacket(Base64Encoder.decode(p.data.base64));
                        list.add(dset);
                    }
                    // Nothing in this method changes cu before it is saved here.
                    uhDB.saveUser(cu);
                    return list;
                } catch (JsonSyntaxException ep) {
                }
            }
        } catch (InterruptedException e) {
            // An interrupted wait sets the interrupt flag again; both kinds of failure fall
            // through to the null result.
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
        }
        // Reached on no user, a syntax error, an interrupt or an execution failure.
        return null;
    }
}
