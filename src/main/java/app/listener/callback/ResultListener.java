package app.listener.callback;

import response.ApiResponse;

/**
 * Gets a reason code with a response, or a reason code alone.
 */
public interface ResultListener {
    void onResult(int reason, ApiResponse<?> error);

    void onReason(int reason);
}
