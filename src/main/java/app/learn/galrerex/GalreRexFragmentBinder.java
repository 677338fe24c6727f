package app.learn.galrerex;

import com.philips.dreammapper.learn.view.galreRex.GalreRexFragment;

/**
 * Notified with a GalreRexFragment through onFragmentReady.
 */
public interface GalreRexFragmentBinder {
    void onFragmentReady(GalreRexFragment galreRexFragment);
}
