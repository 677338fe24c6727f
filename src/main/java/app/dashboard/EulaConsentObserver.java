/*
 * Opens the global consent dialog for each String emission. The string is put in a Bundle under
 * the key _EulaPrivacyConsentPopup and passed as the arguments of the action_global_consent_dialog
 * navigation action.
 */
package app.dashboard;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import kotlin.Unit;

public final class EulaConsentObserver extends Lambda implements Function1 {
    public final DashBoardContainerFragment fragment;

    public EulaConsentObserver(DashBoardContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        String type = (String) value;
        Bundle args = BundleKt.bundleOf(new Pair<String, String>("_EulaPrivacyConsentPopup", type));
        // findNavController throws IllegalStateException when the fragment is not inside a
        // navigation host.
        NavHostFragment.findNavController(this.fragment)
                .navigate(R.id.action_global_consent_dialog, args);

        return Unit.INSTANCE;
    }
}
