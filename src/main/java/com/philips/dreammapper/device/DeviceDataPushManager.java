/*
 * Uploads each pending device data block in the active user's toPush list as its own POST and
 * reports one overall result. pushDeviceData queues every request and counts the expected replies
 * in pendingResponses. Each success adds its block to toDelete, and each reply of either kind
 * lowers the count. Once the final request has been issued and the count reaches zero, the
 * confirmed blocks are removed from the saved user's toPush list and the listener gets success or
 * failure code 0, depending on whether any request failed.
 */
package com.philips.dreammapper.device;

import com.android.volley.Response;
import com.philips.dreammapper.communication.BaseRequestManager;
import com.philips.dreammapper.models.RespironicsUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.Base64Encoder;
import unnamed.Endpoint;
import unnamed.JsonRequest;
import unnamed.JsonSerializer;
import unnamed.Logger;
import unnamed.UserBuilder;
import unnamed.VolleySingleton;

public class DeviceDataPushManager extends BaseRequestManager {
    private static final String TAG = "SM-Server";

    /**
     * Block of the response being handled; each response lambda sets it just before calling
     * handleResponse.
     */
    private byte[] mBytes;
    private SetDeviceDataUploadListener mListener;
    /**
     * Blocks the server confirmed, removed from toPush once all replies have arrived.
     */
    List<byte[]> toDelete = new ArrayList<>();
    /**
     * Becomes true when the loop reaches the last block; the finishing steps in both listeners run
     * only while it is true.
     */
    private boolean checkAllDataPushed=false;
    private int pendingResponses;
    private boolean pushFailed;

    /**
     * Copies the current device's firmware, model and serial from the user and base64-encodes the
     * block. It serializes the DeviceDataJsonRequest to text and parses that text back into the
     * JSONObject the request needs.
     */
    private JSONObject getRequestObject(RespironicsUser user, byte[] push) throws JSONException {

        DeviceDataJsonRequest deviceDataJsonRequest = new DeviceDataJsonRequest();
        deviceDataJsonRequest.firmwareVersion = user.mActiveDevice.mCurrentDevice.softwareVersion;
        deviceDataJsonRequest.modelNumber = user.mActiveDevice.mCurrentDevice.embeddedModelNumber;
        deviceDataJsonRequest.serialNumber = user.mActiveDevice.mCurrentDevice.embeddedSerialNumber;

        PcmBase64Json pcmBase64Json = new PcmBase64Json();
        pcmBase64Json.base64 = new String(Base64Encoder.encode(push));

        deviceDataJsonRequest.data = pcmBase64Json;

        String json = new JsonSerializer().toJson(deviceDataJsonRequest);
        Logger.debug(TAG, "Pushing Device Data ::::::" + json);

        return new JSONObject(json);
    }

    @Override
    protected Response.ErrorListener getErrorListener() {
        return error -> {
            Logger.debug(TAG, "Pushing Device Response " + " checkAllDataPushed "+checkAllDataPushed+"==========="+error);
            if (error == null) return;
            // Failures count as replies too, so a failed block still lets the last reply finish
            // the batch, which is then reported as failure code 0.
            pendingResponses--;
            pushFailed = true;
            // After the last response, confirmed blocks are removed from toPush and failure
            // code 0 is reported.
            if (mListener != null && checkAllDataPushed && pendingResponses == 0) {
                UserBuilder userBuilder = new UserBuilder();
                RespironicsUser user = userBuilder.getUser();
                if (AppUtils.isNotEmpty(user.mActiveDevice.toPush)){
                    user.mActiveDevice.toPush.removeAll(toDelete);
                    userBuilder.saveUser(user);
                }
                mListener.SetDeviceDataUploadFailure(0);
            }
        };
    }

    public DeviceDataPushManager() {
    }



    /**
     * Volley's method code 1 is POST.
     */
    @Override
    protected int getMethodType() {
        // POST
        return 1;
    }

    @Override
    protected JSONObject getRequestObject() {
        return null;
    }

    @Override
    protected Response.Listener<JSONObject> getResponseListener() {
        return this::handleResponse;
    }

    @Override
    protected String getUrl() {
        return Endpoint.PUSH.getUrl();
    }

    @Override
    protected void handleResponse(JSONObject response) {
        Logger.log(TAG, "Upload device data ", response.toString());

        // mBytes is the block of the request this response belongs to.
        toDelete.add(mBytes);
        // Reaching zero finishes the batch only when checkAllDataPushed is set; pushFailed then
        // reports failure code 0 even if this last reply succeeded.
        pendingResponses--;
        if (checkAllDataPushed && pendingResponses == 0) {
            Logger.debug(TAG,"Pushing Device Response "+" checkAllDataPushed = true::::::");
            UserBuilder userBuilder = new UserBuilder();
            RespironicsUser user = userBuilder.getUser();
            user.mActiveDevice.toPush.removeAll(toDelete);
            userBuilder.saveUser(user);
            if (pushFailed) mListener.SetDeviceDataUploadFailure(0);
            else mListener.SetDeviceDataUploadSuccess();
        }
    }

    /**
     * With a null user nothing happens, and with an empty toPush no request is queued, so the
     * listener is never called. Each request gets its own response lambda that captures its block
     * in push, because mBytes is overwritten on every pass of the loop and would otherwise name
     * the last block for every reply.
     */
    public void pushDeviceData(SetDeviceDataUploadListener listener) {
        this.mListener = listener;
        RespironicsUser user =  new UserBuilder().getUser();
        if (user != null) {
            pendingResponses = user.mActiveDevice.toPush.size();
            pushFailed = false;
            for (int i = 0; i < user.mActiveDevice.toPush.size(); i++) {
                Logger.debug(TAG, "Pushing Device Data");
                if (i == user.mActiveDevice.toPush.size()-1)
                    checkAllDataPushed = true;
                mBytes = user.mActiveDevice.toPush.get(i);
                final byte[] push = mBytes;
                try {
                    Logger.debug(TAG, "Pushing Device URL ::::::" + getUrl());
                    Response.Listener<JSONObject> responseListener = response -> {
                        mBytes = push;
                        handleResponse(response);
                    };
                    JsonRequest jsonRequest = new JsonRequest(getMethodType(), getUrl(), getRequestObject(user, push), responseListener, getErrorListener());
                    VolleySingleton.getInstance().addToRequestQueue(jsonRequest);
                } catch (JSONException e) {
                    // A block whose body cannot be built sends no request, so it is taken off the
                    // expected reply count.
                    pendingResponses--;
                    e.printStackTrace();
                }
            }
        }
    }
}
