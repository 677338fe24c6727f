/*
 * Back-press handler for a QuariTorFragment, created enabled, that destroys the fragment's web
 * view and then navigates up in its navigation graph.
 */
package quaritor.callbacks;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import com.philips.dreammapper.therapyreport.view.QuariTorFragment;

public final class QuariTorBackCallback extends OnBackPressedCallback {
    public final QuariTorFragment fragment;

    public QuariTorBackCallback(QuariTorFragment fragment) {
        super(true);

        this.fragment = fragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        // The web view is released first, before the fragment is left through navigation.
        this.fragment.getWebView().destroy();
        NavHostFragment.findNavController(this.fragment).navigateUp();
    }
}
