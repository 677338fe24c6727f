/*
 * POSTs the primary and secondary serial numbers in uppercase. On success it stores them, trimmed
 * and uppercased, on the current user's two configuration states, saves the user and notifies the
 * listener. The arguments are kept in fields so that the request body, the response handler and
 * the retry after a 401-driven re-login all use the same values. Errors are classified as in the
 * device-info flow, but the error body text is also passed to the listener.
 */
package com.philips.dreammapper.device;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.philips.dreammapper.communication.BaseRequestManager;
import com.philips.dreammapper.models.RespironicsUser;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Endpoint;
import unnamed.HttpStatusCodes;
import unnamed.JsonRequest;
import unnamed.LoginListener;
import unnamed.LoginManager;
import unnamed.Logger;
import unnamed.UserBuilder;
import unnamed.VolleySingleton;

// Sends the primary and secondary device serial numbers to the server
public class DeviceSerialNumberManager extends BaseRequestManager implements LoginListener {

    private DeviceSerialNumberListener listener;
    /**
     * A null serial becomes "" in the request body and leaves the stored serial untouched on
     * success.
     */
    private String primarySerialNo;
    private String secondarySerialNo;

    private void reauthentication() {
        RespironicsUser user = new UserBuilder().getCurrentUser();
        if (user != null) {
            LoginManager lo = new LoginManager();
            lo.login(user.useremail, user.password.toCharArray(), this);
        } else {
            userRequestHandler();
        }
    }

    public void getDeviceSerialNumber(String primarySerialNo, String secondarySerialNo, DeviceSerialNumberListener listener) {
        // The fields must be set before the request is built, because getRequestObject reads them.
        this.primarySerialNo = primarySerialNo;
        this.secondarySerialNo = secondarySerialNo;
        this.listener = listener;

        JsonRequest request = new JsonRequest(getMethodType(), getUrl(),
                getRequestObject(), getResponseListener(), getErrorListener());
        VolleySingleton.getInstance().addToRequestQueue(request);
    }


    @Override
    public Response.ErrorListener getErrorListener() {

        return (error) -> {
            // The error body is decoded as text with the platform charset. It stays null when
            // there is no response or no data.
            String responseValue = null;

            if (error.networkResponse != null && error.networkResponse.data != null) {
                responseValue = new String(error.networkResponse.data);
            }

            // A ServerError counts as a connection failure when it has no response or a status of
            // 500 or above; for example, a 503 is reported as 408, while a ServerError with a 4xx
            // status continues below.
            if (error instanceof TimeoutError || error instanceof NoConnectionError ||
                    (error instanceof ServerError && (error.networkResponse == null || error.networkResponse.statusCode >= 500))
                    || error instanceof NetworkError || error instanceof ParseError) {
                // timeout or no connection
                if (listener != null) {
                    listener.onDeviceSerialNumberfailuer(408, responseValue);
                }
                return;
            }
            if (error instanceof AuthFailureError) {
            }

            // A 410 is passed straight through along with the body text.
            if (error.networkResponse.statusCode == 410) {
                if (listener != null) {
                    listener.onDeviceSerialNumberfailuer(410, responseValue);
                }
                return;
            }

            if (error.networkResponse.statusCode != 412) {
                Logger.error("SM-Detail", "Http returned an error other than 401 or 412 - this should not happen ");
            }

            // A 401 retries after a re-login, with the same serials and listener.
            if (error.networkResponse.statusCode == 401) {
                reauthentication();
                return;
            }

            // The logout still falls through, so the listener also receives this status.
            if (error.networkResponse.statusCode == HttpStatusCodes.LOGOUT_STATUS_CODE) {
                triggerLogout();
            }

            if (listener != null) {
                listener.onDeviceSerialNumberfailuer(error.networkResponse.statusCode, responseValue);
            }
        };
    }


    @Override
    public int getMethodType() {

        return Request.Method.POST;
    }


    @Override
    public JSONObject getRequestObject() {
        final String PrimarySerialNumber = "PrimarySerialNumber";
        final String SecondarySerialNumber = "SecondarySerialNumber";

        // Uppercasing with Locale.ROOT keeps the result independent of the device locale, so
        // "ab12" is sent as "AB12". No trimming happens here.
        String primary = primarySerialNo != null ? primarySerialNo.toUpperCase(Locale.ROOT) : "";
        String secondary = secondarySerialNo != null ? secondarySerialNo.toUpperCase(Locale.ROOT) : "";

        JSONObject request = null;


        try {

            request = new JSONObject();
            request.put(PrimarySerialNumber, primary);
            request.put(SecondarySerialNumber, secondary);

        } catch (JSONException e) {
            // On failure, the object as filled so far is returned.
            Logger.error("SM-Detail", e.getMessage(), e);
        }
        return request;
    }


    @Override
    public Response.Listener<JSONObject> getResponseListener() {

        return this::handleResponse;
    }


    @Override
    public String getUrl() {

        String url = Endpoint.UPDATE_DEVICE_SERIAL_NUMBER.getUrl(); /* base url */
        return url;
    }


    //-------------------------------------------------------------------------
    //		Response Handling.
    //-------------------------------------------------------------------------
    @Override
    public void handleResponse(JSONObject response) {

        Logger.info("SM-Server", "Device Data response", response.toString());

        UserBuilder userBuilder = new UserBuilder();
        RespironicsUser cu = userBuilder.getCurrentUser();
        // Stored values are also trimmed, so " ab12 " is sent as " AB12 " but stored as "AB12".
        if (primarySerialNo != null) {
            cu.mDeviceConfigState.mCurrentDevice.pcmSerialNumber = primarySerialNo.toUpperCase(Locale.ROOT).trim();
        }

        if (secondarySerialNo != null) {
            cu.mSecondaryDeviceConfigState.mCurrentDevice.pcmSerialNumber = secondarySerialNo.toUpperCase(Locale.ROOT).trim();
            // The emptiness test uses the untrimmed argument, so a serial of "  " is stored as ""
            // yet keeps its connection type.
            if (secondarySerialNo.equalsIgnoreCase("")) {
                //If updating the secondary device serial as "", clear the connection type
                cu.mSecondaryDeviceConfigState.setConnectionType(null);
            }
        }

        // Saved before the listener is told, so listeners read the updated user.
        userBuilder.saveUser(cu);

        if (listener != null) {
            listener.onDeviceSerialNumberSuccess();
        }
    }

    //-------------------------------------------------------------------------
    //		re-authentication interface
    //-------------------------------------------------------------------------
    @Override
    public void onLoginSuccess(RespironicsUser user) {
        getDeviceSerialNumber(primarySerialNo, secondarySerialNo, listener);
    }

    @Override
    public void onLoginfailuer(int statusCode) {
        if (listener != null) {
            // A login failure carries no response body, so "" is passed as the text.
            listener.onDeviceSerialNumberfailuer(statusCode, "");
        }
        userRequestHandler();
    }
}
