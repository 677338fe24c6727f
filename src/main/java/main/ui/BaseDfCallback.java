package main.ui;

import com.philips.dreammapper.main.view.BaseDF;

/**
 * Single-method hook that is handed a BaseDF dialog instance.
 */
public interface BaseDfCallback {
    void onBaseDialog(BaseDF baseDF);
}
