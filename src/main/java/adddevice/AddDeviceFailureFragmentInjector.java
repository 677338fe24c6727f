package adddevice;

import com.philips.dreammapper.adddevice.view.AddDeviceFailureFragment;

/** Injects the AddDeviceFailureFragment screen's fields (the fragment component, app/di/FragmentInjectorImpl). */
public interface AddDeviceFailureFragmentInjector {
    void injectAddDeviceFailureFragment(AddDeviceFailureFragment fragment);
}
