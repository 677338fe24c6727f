package coroutines;

import android.util.Log;

/** Logger that AppModule.provideDefaultLogger hands out: writes debug lines to the log. */
public class DefaultLogger {
    public void debug(String message) {
        Log.d("DreamMapper", message);
    }
}
