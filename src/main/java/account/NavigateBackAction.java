/*
 * Wraps upward navigation from a ValidateProviderFragment as a zero-argument Kotlin function
 * object.
 */
package account;

import androidx.navigation.fragment.NavHostFragment;

import com.philips.dreammapper.account.view.ValidateProviderFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Runs NavHostFragment.findNavController(fragment).navigateUp(); ShowLinkageSuccessAction passes it to showAlert as the action for the
 * success alert.
 */
public final class NavigateBackAction extends Lambda implements Function0 {
    public final ValidateProviderFragment fragment;

    @Override
    public Object invoke() {
        NavHostFragment.findNavController(this.fragment).navigateUp();
        // The boolean from navigateUp is discarded; Unit is returned as the Function0 result.
        return Unit.INSTANCE;
    }

    public NavigateBackAction(ValidateProviderFragment validateProviderFragment) {
        // Passes arity 0 to Lambda, matching Function0's argument count.
        super(0);
        this.fragment = validateProviderFragment;
    }
}
