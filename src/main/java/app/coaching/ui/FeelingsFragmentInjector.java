package app.coaching.ui;

import com.philips.dreammapper.coaching.view.FeelingsFragment;

/**
 * Injector for FeelingsFragment: the application component fills its injected fields.
 */
public interface FeelingsFragmentInjector {
    void injectFeelingsFragment(FeelingsFragment fragment);
}
