/*
 * Callback contract taking a MaskSelectedFragment; it returns nothing to the caller.
 */
package app.mask.navigation;

import com.philips.dreammapper.mask.view.MaskSelectedFragment;

public interface MaskSelectedFragmentListener {
    void handleMaskSelectedFragment(MaskSelectedFragment fragment);
}
