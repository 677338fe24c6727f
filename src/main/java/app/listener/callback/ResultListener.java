/*
 * Callback that receives a reason code with a value holder, or a bare status code.
 */
package app.listener.callback;

import holders.ValueHolder;

public interface ResultListener {
    void onResult(int reason, ValueHolder error);

    void onStatus(int reason);
}
