/*
 * Callback contract taking a DeviceFriendlyNameFragment; it returns nothing to the caller.
 */
package app.mibevio;

import com.philips.dreammapper.selrofen.view.DeviceFriendlyNameFragment;

public interface DeviceFriendlyNameFragmentListener {
    void handleDeviceFriendlyNameFragment(DeviceFriendlyNameFragment fragment);
}
