package app.torrotor;

import com.philips.dreammapper.contactconsent.view.TellaRaFragment;

/**
 * Lets an implementer receive the TellaRaFragment it works with.
 */
public interface TellaRaListener {
    void attachFragment(TellaRaFragment fragment);
}
