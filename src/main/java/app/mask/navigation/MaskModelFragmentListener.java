/*
 * Callback contract taking a MaskModelFragment; it returns nothing to the caller.
 */
package app.mask.navigation;

import com.philips.dreammapper.mask.view.MaskModelFragment;

public interface MaskModelFragmentListener {
    void handleMaskModelFragment(MaskModelFragment fragment);
}
