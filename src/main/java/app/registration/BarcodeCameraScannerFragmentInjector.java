package app.registration;

import com.philips.dreammapper.registration.view.BarcodeCameraScannerFragment;

/** Injects the QR-code scanner screen's fields (the fragment component, app/di/FragmentInjectorImpl). */
public interface BarcodeCameraScannerFragmentInjector {
    void injectBarcodeCameraScannerFragment(BarcodeCameraScannerFragment fragment);
}
