package startup;

import androidx.core.splashscreen.SplashScreen;

/**
 * Keep-on-screen conditions of the launcher's splash screen.
 */
public final class SplashConditions {
    /**
     * The launcher only opens the main screen and finishes, so its splash stays up until the main
     * screen replaces it.
     */
    public static final SplashScreen.KeepOnScreenCondition KEEP_ON_SCREEN = () -> true;

    private SplashConditions() {
    }
}
