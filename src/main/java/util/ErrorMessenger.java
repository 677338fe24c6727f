package util;

import androidx.lifecycle.MutableLiveData;

import api.error.ErrorCodeMapping;

import com.philips.sleepmapper.root.R;

import kotlin.Pair;

/**
 * Posts the message a screen shows for an error: a server or local error code (1001, 1002, 401,
 * 555, ...) becomes its text from ErrorCodeMapping, a string resource passed as such stays, and any
 * other code shows the generic server error.
 */
public final class ErrorMessenger {
    private ErrorMessenger() {
    }

    public static int messageFor(int codeOrMessage) {
        Pair<Integer, String> mapped = ErrorCodeMapping.messages.get(codeOrMessage);
        if (mapped != null) {
            return mapped.getFirst();
        }
        // Resource ids carry a package byte (0x7f for the app's own strings).
        return (codeOrMessage >>> 24) != 0 ? codeOrMessage : R.string.GENERIC_SERVER_ERROR;
    }

    public static void post(int codeOrMessage, MutableLiveData<Integer> message) {
        message.postValue(messageFor(codeOrMessage));
    }
}
