package quaritor.callbacks;

import com.philips.dreammapper.therapyreport.view.QuariTorFragment;

/**
 * Injector for QuariTorFragment: the application component fills its injected fields.
 */
public interface QuariTorFragmentInjector {
    void injectQuariTorFragment(QuariTorFragment fragment);
}
