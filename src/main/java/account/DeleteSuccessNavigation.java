/*
 * No-argument callback that moves from the delete-account screen to the country selection screen.
 * It asks the fragment's view model for a sorted list built with the current context, and puts
 * that list in a map under the key "SplashFragment". The map is stored in a Bundle as a
 * Serializable under "arg_key", and the navigation uses that bundle.
 */
package account;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.philips.dreammapper.account.view.DeleteAccountConfirmFragment;
import com.philips.dreammapper.main.viewmodel.BaseViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.HashMap;

public final class DeleteSuccessNavigation extends Lambda implements Function0 {
    public final DeleteAccountConfirmFragment fragment;

    public DeleteSuccessNavigation(DeleteAccountConfirmFragment deleteAccountConfirmFragment) {
        super(0);
        this.fragment = deleteAccountConfirmFragment;
    }

    @Override
    public Object invoke() {
        BaseViewModel baseViewModel = this.fragment.getViewModel();
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ArrayList sortedEnumList = baseViewModel.getSortedEnumList(requireContext);
        // HashMap and ArrayList are both Serializable, which putSerializable needs; the list is
        // the map's only value.
        HashMap map = MapsKt.hashMapOf(new Pair[] { new Pair<>("SplashFragment", sortedEnumList) });
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_key", map);
        // findNavController throws if the fragment is not inside a navigation host; the action id
        // picks the destination.
        NavHostFragment.findNavController(this.fragment).navigate(com.philips.sleepmapper.root.R.id.action_delete_account_country_selection_screen, bundle);
        return Unit.INSTANCE;
    }
}
