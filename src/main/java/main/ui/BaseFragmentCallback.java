package main.ui;

import com.philips.dreammapper.main.view.BaseFragment;

/**
 * Single-method hook that is handed a base fragment instance.
 */
public interface BaseFragmentCallback {
    void onBaseFragment(BaseFragment baseFragment);
}
