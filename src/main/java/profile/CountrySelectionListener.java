/*
 * Callback that opens the country selection screen when it receives true. The profile view model
 * turns its integer list into an enum list, using the fragment's context. That list goes into a
 * one-entry HashMap under the key "ProfileFragment", the map goes into a Bundle under "arg_key",
 * and the fragment's nav controller navigates with that bundle. False does nothing, and both cases
 * return Unit.
 */
package profile;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;
import com.philips.dreammapper.profile.view.ProfileFragment;
import com.philips.sleepmapper.root.R;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.MapsKt;

public final class CountrySelectionListener extends Lambda implements Function1 {
    public final ProfileFragment profileFragment;

    public CountrySelectionListener(ProfileFragment profileFragment) {
        super(1);
        this.profileFragment = profileFragment;
    }

    @Override // functions.Function1
    public Object invoke(Object it) {
        // A null argument throws here, so callers must always pass a non-null Boolean.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (((Boolean) it).booleanValue()) {
            Pair[] pair2Arr = new Pair[1];
            BaseViewModel viewModel = this.profileFragment.getProfileViewModel();
            Context requireContext = this.profileFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            ArrayList list = viewModel.convertToEnumList(requireContext, this.profileFragment.getProfileViewModel().getIntegerList());
            pair2Arr[0] = new Pair<>("ProfileFragment", list);
            HashMap map = MapsKt.hashMapOf(pair2Arr);
            Bundle bundle = new Bundle();
            // HashMap is Serializable, so the whole map, list included, travels in the Bundle as a
            // single value.
            bundle.putSerializable("arg_key", map);
            NavHostFragment.findNavController(this.profileFragment).navigate(R.id.action_global_country_selection_screen, bundle);
        }
        return Unit.INSTANCE;
    }
}
