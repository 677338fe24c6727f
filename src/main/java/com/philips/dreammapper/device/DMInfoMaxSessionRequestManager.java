/*
 * Fetches the active device's information, including its highest session id, with a Volley GET
 * request. getDeviceInfoMaxSession keeps the caller's listener and queues a request built from the
 * overridden URL, body and listener methods. A parsed response stores its session id in
 * DMInfoWithSessionHelper before the listener is told; an error stores -1 and calls the error
 * callback instead. Nothing is stored when no listener was set.
 */
package com.philips.dreammapper.device;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Response;
import com.philips.dreammapper.communication.BaseRequestManager;
import com.philips.dreammapper.models.RespironicsUser;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Endpoint;
import unnamed.JsonParser;
import unnamed.JsonRequest;
import unnamed.Logger;
import unnamed.PreferenceManager;
import unnamed.UserBuilder;
import unnamed.VolleySingleton;

public class DMInfoMaxSessionRequestManager extends BaseRequestManager {
    private static final String TAG = "DMInfoMaxSessionRequestManager";

    private IInfoSessionResponseListener listener;

    public DMInfoMaxSessionRequestManager() {
    }

    /**
     * The listener field is overwritten on each call, and both callbacks read the field, so
     * replies to earlier requests notify the newest listener.
     */
    public void getDeviceInfoMaxSession(IInfoSessionResponseListener listener) {
        this.listener = listener;
        JsonRequest jsonRequest = new JsonRequest(getMethodType(), getUrl(), getRequestObject(), getResponseListener(), getErrorListener());
        VolleySingleton.getInstance().addToRequestQueue(jsonRequest);

    }

    @Override
    protected Response.ErrorListener getErrorListener() {
        return error -> {
            if (error == null) return;

            if (listener != null) {
                DMInfoWithSessionHelper.getInstance().setMaxSessionId(-1);
                listener.onErrorInfoWithSession();
            }
        };
    }

    /**
     * Volley's method code 0 is GET.
     */
    @Override
    public int getMethodType() {
        // GET
        return 0;
    }

    @Override
    protected JSONObject getRequestObject() {
        // If putting UserGuid fails, the error is logged and an empty object is passed to the
        // request instead.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("UserGuid", PreferenceManager.getInstance().getContactPreferneceUserGuid());
        } catch (JSONException e) {
            Logger.error(TAG, e.getMessage(), e);
        }
        return jsonObject;
    }

    @Override
    protected Response.Listener<JSONObject> getResponseListener() {
        return this::handleResponse;
    }

    @Override
    protected String getUrl() {
        RespironicsUser user = new UserBuilder().getUser();
        Uri.Builder uriBuilder = Uri.parse(Endpoint.GET_DEVICE_INFO_WITH_SESSION.getUrl()).buildUpon();

        // The serial number parameter is added only when the current device's model number is
        // non-empty; otherwise the bare endpoint URL is requested.
        if (user != null && user.mActiveDevice != null
                && user.mActiveDevice.mCurrentDevice != null
                && !TextUtils.isEmpty(user.mActiveDevice.mCurrentDevice.pcmModelNumber)) {
            uriBuilder.appendQueryParameter("deviceSerialNumber", user.mActiveDevice.mCurrentDevice.pcmSerialNumber);
        }
        Logger.debug(TAG, uriBuilder.build().toString());
        return uriBuilder.build().toString();
    }

    @Override
    protected void handleResponse(JSONObject response) {
        if (response == null) return;

        Logger.log(TAG, "handleResponse called with: jsonObject ====> ", response.toString());

        DMInfoWithSession infoWithSession = new JsonParser().fromJson(response.toString(), DMInfoWithSession.class);
        if (listener != null && infoWithSession != null) {
            // Negative ids are normalised to -1, the same value the helper holds before any fetch
            // and after an error.
            int maxSessionId = (infoWithSession.getMaxSessionId() >= 0) ? infoWithSession.getMaxSessionId() : -1;

            DMInfoWithSessionHelper.getInstance().setMaxSessionId(maxSessionId);
            listener.onSuccessInfoWithSession(infoWithSession);
        }

    }


}
