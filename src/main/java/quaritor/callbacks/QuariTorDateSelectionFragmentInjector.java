package quaritor.callbacks;

import com.philips.dreammapper.therapyreport.view.QuariTorDateSelectionFragment;

/**
 * Injector for QuariTorDateSelectionFragment: the application component fills its injected fields.
 */
public interface QuariTorDateSelectionFragmentInjector {
    void injectQuariTorDateSelectionFragment(QuariTorDateSelectionFragment fragment);
}
