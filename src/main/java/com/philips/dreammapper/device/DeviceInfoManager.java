/*
 * Sends a bodiless GET to the device-information endpoint. On success, handleResponse parses the
 * reply, publishes it through DreamMapperApp.setDeviceInfo, and copies the primary and secondary
 * entries into the current user's two configuration states. It then saves the user and notifies
 * the listener. Connection-type and parse errors are reported as 408, and a 401 triggers a
 * re-login; when that login succeeds, onLoginSuccess repeats the request. The listener field is
 * shared between the first attempt and that retry.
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
import com.philips.dreammapper.application.DreamMapperApp;
import com.philips.dreammapper.communication.BaseRequestManager;
import com.philips.dreammapper.models.RespironicsUser;

import java.util.Locale;

import org.json.JSONObject;

import unnamed.Endpoint;
import unnamed.HttpStatusCodes;
import unnamed.JsonParser;
import unnamed.JsonRequest;
import unnamed.LoginListener;
import unnamed.LoginManager;
import unnamed.Logger;
import unnamed.UserBuilder;
import unnamed.VolleySingleton;

/**
 * <pre>
 *  Fetches the device information of the current user from the server and
 *  stores it on the primary and secondary device configuration of the user.
 * </pre>
 */
public class DeviceInfoManager extends BaseRequestManager implements LoginListener {

    /**
     * Replaced on each getDeviceInfo call and may be null. The retry after a re-login reuses it.
     */
    private DeviceInfoListener listener;

    /**
     * Logs in again with the stored email and password. Without a current user it hands off to
     * userRequestHandler instead.
     */
    private void reauthentication() {
        RespironicsUser user = new UserBuilder().getCurrentUser();
        if (user != null) {
            LoginManager lo = new LoginManager();
            // Passing this routes the login result back to onLoginSuccess or onLoginfailuer.
            lo.login(user.useremail, user.password.toCharArray(), this);
        } else {
            userRequestHandler();
        }
    }

    /**
     * Get the Device information details
     * send Http request to get device information details
     */
    public void getDeviceInfo(DeviceInfoListener listener) {
        // Set before queueing, because the callbacks read the field asynchronously.
        this.listener = listener;
        JsonRequest request = new JsonRequest(getMethodType(), getUrl(),
                getRequestObject(), getResponseListener(), getErrorListener());
        VolleySingleton.getInstance().addToRequestQueue(request);
    }

    @Override
    public Response.ErrorListener getErrorListener() {

        return (error) -> {
            // These failures are all reported as 408 without looking at a status code; for
            // example, a NoConnectionError calls onDeviceInfofailuer(408).
            if (error instanceof TimeoutError || error instanceof NoConnectionError ||
                    error instanceof NetworkError || error instanceof ParseError) {
                // timeout or no connection
                if (listener != null) {
                    listener.onDeviceInfofailuer(408);
                }
                return;
            }
            if (error instanceof AuthFailureError) {
            }

            // Any other error without a response is only logged, and the listener is not called.
            if (error.networkResponse == null) {
                Logger.error("SM-Detail", "Error Unknown");
                return;
            }

            if (error.networkResponse.statusCode == 410) {
                if (listener != null) {
                    listener.onDeviceInfofailuer(410);
                }
                return;
            }

            // Every code except 412 is logged, including 401 and the logout code, before their
            // branches below.
            if (error.networkResponse.statusCode != 412) {
                Logger.error("SM-Detail", "Http returned an error other than 401 or 412 - this should not happen ");
            }

            // The listener is not told here; it hears only through the login callbacks.
            if (error.networkResponse.statusCode == 401) {
                reauthentication();
                return;
            }

            // After the logout the code still falls through, so the listener also receives this
            // status.
            if (error.networkResponse.statusCode == HttpStatusCodes.LOGOUT_STATUS_CODE) {
                triggerLogout();
            }

            // For example, a 412 arrives here without a log line and is passed on unchanged.
            if (listener != null) {
                listener.onDeviceInfofailuer(error.networkResponse.statusCode);
            }
        };
    }


    @Override
    public int getMethodType() {

        return Request.Method.GET;
    }


    @Override
    public JSONObject getRequestObject() {

        // A GET carries no body.
        return null;
    }

    @Override
    public Response.Listener<JSONObject> getResponseListener() {

        return this::handleResponse;
    }


    @Override
    public String getUrl() {

        String url = Endpoint.INFO.getUrl(); /* base url */
        return url;
    }

    @Override
    public void handleResponse(JSONObject response) {
        // A null response is ignored, and the listener is not called.
        if (response == null) {
            return;
        }

        UserBuilder userBuilder = new UserBuilder();
        RespironicsUser cu = userBuilder.getCurrentUser();
        DeviceInfoJsonResponse deviceInfoResponse = null;

        JsonParser jsonParser = new JsonParser();
        // Parsed and published app-wide before the user checks, so the shared device info changes
        // even when nothing is stored on the user.
        deviceInfoResponse = jsonParser.fromJson(response.toString(), DeviceInfoJsonResponse.class);
        DreamMapperApp.setDeviceInfo(deviceInfoResponse);

        // All four values must be present. Otherwise nothing is stored and no listener callback
        // fires.
        if (cu != null && deviceInfoResponse != null && cu.mDeviceConfigState != null && cu.mDeviceConfigState.mCurrentDevice != null) {

            //-------------------------------------------------------------------------
            // Process the primary device
            //-------------------------------------------------------------------------
            cu.mDeviceConfigState.mCurrentDevice.family = deviceInfoResponse.getPrimaryDevice().family;
            cu.mDeviceConfigState.mCurrentDevice.feedTag = deviceInfoResponse.getPrimaryDevice().feedTag;
            cu.mDeviceConfigState.mCurrentDevice.hasAppleEncryptionChip = deviceInfoResponse.getPrimaryDevice().hasAppleEncryptionChip;
            cu.mDeviceConfigState.mCurrentDevice.pcmHasBluetooth = deviceInfoResponse.getPrimaryDevice().hasBluetooth;
            cu.mDeviceConfigState.mCurrentDevice.pcmHasModem = deviceInfoResponse.getPrimaryDevice().hasModem;
            cu.mDeviceConfigState.mCurrentDevice.builtWithWifi = deviceInfoResponse.getPrimaryDevice().builtWithWifi;
            cu.mDeviceConfigState.mCurrentDevice.isWifiUpgradable = deviceInfoResponse.getPrimaryDevice().isWifiUpgradable;
            cu.mDeviceConfigState.mCurrentDevice.superCompliant = deviceInfoResponse.getPrimaryDevice().superCompliance;
            cu.mDeviceConfigState.mCurrentDevice.pcmModelName = deviceInfoResponse.getPrimaryDevice().modelName;
            cu.mDeviceConfigState.mCurrentDevice.pcmModelNumber = deviceInfoResponse.getPrimaryDevice().modelNumber;
            // Stored uppercase with Locale.ROOT and trimmed, so " ab12 " becomes "AB12". A null
            // serial keeps the previous value.
            if (deviceInfoResponse.getPrimaryDevice().serialNumber != null) {
                cu.mDeviceConfigState.mCurrentDevice.pcmSerialNumber = deviceInfoResponse.getPrimaryDevice().serialNumber.toUpperCase(Locale.ROOT).trim();
            }
            // The primary state is reset to unpaired and flagged as primary.
            cu.mDeviceConfigState.isPaired = false;
            cu.mDeviceConfigState.isPrimary = true;

            // Process the secondary device
            if (deviceInfoResponse.getSecondaryDevice().family != null) {
                // Only family and feedTag are guarded against null. The other secondary fields are
                // overwritten unconditionally, and the secondary state is assumed to exist.
                cu.mSecondaryDeviceConfigState.mCurrentDevice.family = deviceInfoResponse.getSecondaryDevice().family;
            }
            if (deviceInfoResponse.getSecondaryDevice().feedTag != null) {
                cu.mSecondaryDeviceConfigState.mCurrentDevice.feedTag = deviceInfoResponse.getSecondaryDevice().feedTag;
            }
            cu.mSecondaryDeviceConfigState.mCurrentDevice.hasAppleEncryptionChip = deviceInfoResponse.getSecondaryDevice().hasAppleEncryptionChip;
            cu.mSecondaryDeviceConfigState.mCurrentDevice.pcmHasBluetooth = deviceInfoResponse.getSecondaryDevice().hasBluetooth;
            cu.mSecondaryDeviceConfigState.mCurrentDevice.pcmHasModem = deviceInfoResponse.getSecondaryDevice().hasModem;
            cu.mSecondaryDeviceConfigState.mCurrentDevice.builtWithWifi = deviceInfoResponse.getSecondaryDevice().builtWithWifi;
            cu.mSecondaryDeviceConfigState.mCurrentDevice.isWifiUpgradable = deviceInfoResponse.getSecondaryDevice().isWifiUpgradable;
            cu.mSecondaryDeviceConfigState.mCurrentDevice.superCompliant = deviceInfoResponse.getSecondaryDevice().superCompliance;
            cu.mSecondaryDeviceConfigState.mCurrentDevice.pcmModelName = deviceInfoResponse.getSecondaryDevice().modelName;
            cu.mSecondaryDeviceConfigState.mCurrentDevice.pcmModelNumber = deviceInfoResponse.getSecondaryDevice().modelNumber;
            // Stored exactly as received, without the uppercasing and trimming applied to the
            // primary serial.
            cu.mSecondaryDeviceConfigState.mCurrentDevice.pcmSerialNumber = deviceInfoResponse.getSecondaryDevice().serialNumber;
            cu.mSecondaryDeviceConfigState.isPaired = false;
            cu.mSecondaryDeviceConfigState.isPrimary = false;
            userBuilder.saveUser(cu);

            // Set only after the user has been saved with both devices.
            RespironicsUser.setDeviceInfoInitialized(true);
            Logger.info("SM-Server", "Device Info response", response.toString());

            // Success is reported only at the end of this full path.
            if (listener != null) {
                listener.onDeviceInfoSuccess();
            }
        }
    }

    //-------------------------------------------------------------------------
    //		re-authentication interface
    //-------------------------------------------------------------------------
    @Override
    public void onLoginSuccess(RespironicsUser user) {
        // Builds a fresh request with the listener stored from the first attempt.
        getDeviceInfo(listener);
    }

    @Override
    public void onLoginfailuer(int statusCode) {
        // Reports the login's own status code, then hands off to userRequestHandler.
        if (listener != null) {
            listener.onDeviceInfofailuer(statusCode);
        }
        userRequestHandler();
    }
}
