package adddevice;

import com.philips.dreammapper.adddevice.view.AddDeviceFragment;

/** Injects the AddDeviceFragment screen's fields (the fragment component, app/di/FragmentInjectorImpl). */
public interface AddDeviceFragmentInjector {
    void injectAddDeviceFragment(AddDeviceFragment fragment);
}
