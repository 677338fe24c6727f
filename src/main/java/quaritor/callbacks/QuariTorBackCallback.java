package quaritor.callbacks;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.y_2;

import com.philips.dreammapper.therapyreport.view.QuariTorFragment;

public final class QuariTorBackCallback extends OnBackPressedCallback {
    public final QuariTorFragment fragment;

    public QuariTorBackCallback(QuariTorFragment fragment) {
        // Enabled from construction, so it takes back presses once registered.
        super(true);

        this.fragment = fragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        // The web view is destroyed before leaving and must not be used afterward.
        this.fragment.getWebView().destroy();
        y_2.d(this.fragment).o();
    }
}
