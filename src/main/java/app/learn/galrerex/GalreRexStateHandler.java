/*
 * Turns GalreRex view model states into updates on the owning GalreRexFragment. It writes the
 * fragment's pageCount and pagerAdapter and reads its binding, logger, preferences and
 * navigationHandler. On success it records the page count, resets the indicator to the first page
 * and builds a GalreRexPagerAdapter from the loaded list with the dark-mode flag. It then wires
 * the fragment's navigation handler in as the click listener and installs the adapter on the view
 * pager. The fragment's binding must be non-null whenever a success or error state arrives.
 */
package app.learn.galrerex;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.databinding.ViewPagerLayoutBinding;

import app.galrerex.ui.GalreRexPagerAdapter;

import app.preferences.AppPreferences;

import com.philips.dreammapper.learn.data.GalreRexModel;
import com.philips.dreammapper.learn.view.galreRex.GalreRexFragment;
import com.philips.dreammapper.learn.viewmodel.GalreRexViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import logging.Logger;

/**
 * Reacts to each GalreRexState. Loaded rebuilds the pager and Error logs and disables both
 * navigation buttons. Any other state changes nothing.
 */
public final class GalreRexStateHandler extends Lambda implements Function1 {
    public final GalreRexFragment fragment;

    @Override
    public Object invoke(Object obj) {
        GalreRexViewModel.GalreRexState galreRexState = (GalreRexViewModel.GalreRexState) obj;
        if (galreRexState instanceof GalreRexViewModel.GalreRexState.GalreRexSuccess) {
            GalreRexFragment galreRexFragment = this.fragment;
            GalreRexViewModel.GalreRexState.GalreRexSuccess loaded = (GalreRexViewModel.GalreRexState.GalreRexSuccess) galreRexState;
            // pageCount must be set before updatePageIndicator, which receives it. For example,
            // five loaded guides call it with 1 and 5.
            galreRexFragment.pageCount = loaded.data.size();
            GalreRexFragment.updatePageIndicator(galreRexFragment, 1, galreRexFragment.pageCount);
            GalreRexFragment galreRexFragment2 = this.fragment;
            FragmentActivity requireActivity = galreRexFragment2.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            List<GalreRexModel> list = loaded.data;
            boolean isDarkMode = this.fragment.getPreferencesHelper().isDarkMode();
            AppPreferences preferencesHelper = this.fragment.getPreferencesHelper();
            // A new adapter is built for each success state, and the one held before is replaced.
            galreRexFragment2.pagerAdapter = new GalreRexPagerAdapter(requireActivity, list, isDarkMode, preferencesHelper);
            GalreRexFragment galreRexFragment3 = this.fragment;
            GalreRexPagerAdapter galreRexPagerAdapter = galreRexFragment3.pagerAdapter;
            // The click listener is attached before setAdapter below installs the adapter.
            if (galreRexPagerAdapter != null) {
                Function1<String, Unit> function1 = galreRexFragment3.navigationHandler;
                Intrinsics.checkNotNullParameter(function1, "clickListener");
                galreRexPagerAdapter.clickListener = function1;
            }
            ViewPagerLayoutBinding viewPagerLayoutBinding = this.fragment.binding;
            // Throws if the fragment's binding is null.
            Intrinsics.checkNotNull(viewPagerLayoutBinding);
            viewPagerLayoutBinding.viewPager.setAdapter(this.fragment.pagerAdapter);
        } else if (galreRexState instanceof GalreRexViewModel.GalreRexState.GalreRexError) {
            Logger logger2 = this.fragment.logger;
            // If the logger was never set, this throws UninitializedPropertyAccessException and
            // the buttons are left unchanged.
            if (logger2 != null) {
                logger2.verbose("GalreRexFragment", "ERROR - get list swipe guides");
                ViewPagerLayoutBinding viewPagerLayoutBinding2 = this.fragment.binding;
                Intrinsics.checkNotNull(viewPagerLayoutBinding2);
                View prevButton = viewPagerLayoutBinding2.prevButton;
                Intrinsics.checkNotNullExpressionValue(prevButton, "binding.btnPrevGalreRex");
                prevButton.setEnabled(false);
                ViewPagerLayoutBinding viewPagerLayoutBinding3 = this.fragment.binding;
                Intrinsics.checkNotNull(viewPagerLayoutBinding3);
                View nextButton = viewPagerLayoutBinding3.nextButton;
                Intrinsics.checkNotNullExpressionValue(nextButton, "binding.btnNextGalreRex");
                nextButton.setEnabled(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("logger");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public GalreRexStateHandler(GalreRexFragment galreRexFragment) {
        super(1);
        this.fragment = galreRexFragment;
    }
}
