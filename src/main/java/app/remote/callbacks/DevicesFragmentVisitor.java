package app.remote.callbacks;

import com.philips.dreammapper.remote.view.RemoteDevicesFragment;

/**
 * Callback contract with one method that receives the devices fragment.
 */
public interface DevicesFragmentVisitor {
    void visitDevices(RemoteDevicesFragment fragment);
}
