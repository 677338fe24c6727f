/*
 * Callback contract taking a MaskTypeFragment; it returns nothing to the caller.
 */
package app.mask.navigation;

import com.philips.dreammapper.mask.view.MaskTypeFragment;

public interface MaskTypeFragmentListener {
    void handleMaskTypeFragment(MaskTypeFragment fragment);
}
