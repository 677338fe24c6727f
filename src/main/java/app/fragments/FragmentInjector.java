package app.fragments;

import com.philips.dreammapper.about.AboutFragment;

/** Injects the about screen (its preferences and analytics); the fragment component implements it. */
public interface FragmentInjector {
    void injectAboutFragment(AboutFragment aboutFragment);
}
