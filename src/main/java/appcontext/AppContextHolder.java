package appcontext;

import android.app.Application;

/** Process-wide holder of the running application, set by the application class on start. */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public Application application;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }
}
