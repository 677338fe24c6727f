package adddevice;

import com.philips.dreammapper.adddevice.view.EnterDsnFragment;

/** Injects the EnterDsnFragment screen's fields (the fragment component, app/di/FragmentInjectorImpl). */
public interface EnterDsnFragmentInjector {
    void injectEnterDsnFragment(EnterDsnFragment fragment);
}
