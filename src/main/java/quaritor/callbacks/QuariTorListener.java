package quaritor.callbacks;

import com.philips.dreammapper.therapyreport.view.QuariTorFragment;

/**
 * Contract that hands the report fragment to its implementer.
 */
public interface QuariTorListener {
    void onQuariTorReady(QuariTorFragment fragment);
}
