/*
 * After a mask-info save response arrives, leaves MaskModelFragment along an action picked by the
 * fragment's maskNavigation string, handing the response flag on in a Bundle under
 * mask_model_success. DASHBOARD, CONSENT and FEEDS each select their own action, and null or any
 * other string falls back to the profile action.
 */
package app.mask.navigation;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.philips.dreammapper.mask.view.MaskModelFragment;
import com.philips.respironics.maskinfo.model.SetMaskInfoResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class MaskModelSavedCallback extends Lambda implements Function1 {
    public final MaskModelFragment maskFragment;

    public MaskModelSavedCallback(MaskModelFragment fragment) {
        super(1);
        maskFragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        SetMaskInfoResponse response = (SetMaskInfoResponse) value;
        Bundle bundle = new Bundle();
        // The save result only travels to the next screen as this boolean; it never changes which
        // action is taken.
        bundle.putBoolean("mask_model_success", response.getResponse());
        String target = maskFragment.maskNavigation;
        androidx.navigation.NavController navController;
        int actionId;
        if (target != null) {
            // Each hash comparison is paired with an equals check, so only the exact strings
            // DASHBOARD, CONSENT or FEEDS choose their actions; for example lower-case "dashboard"
            // fails the match and lands on the profile action.
            int hashCode = target.hashCode();
            if (hashCode != 66770549) {
                if (hashCode != 1669483514) {
                    if (hashCode == 1738734196 && target.equals("DASHBOARD")) {
                        navController = NavHostFragment.findNavController(maskFragment);
                        actionId = com.philips.sleepmapper.root.R.id.action_maskModelFragment_to_dashboard;
                    } else {
                        navController = NavHostFragment.findNavController(maskFragment);
                        actionId = com.philips.sleepmapper.root.R.id.action_maskModelFragment_to_profileFragment;
                    }
                } else if (target.equals("CONSENT")) {
                    navController = NavHostFragment.findNavController(maskFragment);
                    // CONSENT has its own action id, separate from the dashboard action used for
                    // DASHBOARD.
                    actionId = com.philips.sleepmapper.root.R.id.action_maskModelFragment_to_dashboard_from_consent;
                } else {
                    navController = NavHostFragment.findNavController(maskFragment);
                    actionId = com.philips.sleepmapper.root.R.id.action_maskModelFragment_to_profileFragment;
                }
            } else if (target.equals("FEEDS")) {
                navController = NavHostFragment.findNavController(maskFragment);
                actionId = com.philips.sleepmapper.root.R.id.action_maskModelFragment_to_feedsFragment;
            } else {
                navController = NavHostFragment.findNavController(maskFragment);
                actionId = com.philips.sleepmapper.root.R.id.action_maskModelFragment_to_profileFragment;
            }
        } else {
            // A null maskNavigation is not treated as an error; it gets the same profile action as
            // an unknown string.
            navController = NavHostFragment.findNavController(maskFragment);
            actionId = com.philips.sleepmapper.root.R.id.action_maskModelFragment_to_profileFragment;
        }
        // findNavController throws IllegalStateException when the fragment is not inside a
        // NavHostFragment, so the fragment has to be attached to one when the response comes back.
        navController.navigate(actionId, bundle);
        return Unit.INSTANCE;
    }
}
