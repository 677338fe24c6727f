/*
 * Callback contract for binding a component to a splash fragment.
 */
package splash;

import com.philips.dreammapper.splash.view.SplashFragment;

public interface SplashFragmentAware {
    void bindSplash(SplashFragment fragment);
}
