/*
 * On back from the friendly-name edit screen, records a back-button analytics action. It then
 * saves the current text of the name field for the fragment's serial number through the fragment's
 * view model.
 */
package app.mibevio;

import com.philips.dreammapper.selrofen.view.SelroFenFriendlyNameEditFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FriendlyNameBackHandler extends Lambda implements Function0 {

    public final SelroFenFriendlyNameEditFragment fragment;

    public FriendlyNameBackHandler(SelroFenFriendlyNameEditFragment selroFenFriendlyNameEditFragment) {
        super(0);
        this.fragment = selroFenFriendlyNameEditFragment;
    }

    @Override
    public Object invoke() {
        this.fragment.getAdobeAnalyticsInterface().trackAction("back_button_click", null);
        // The text is read at the moment back is pressed, so every edit made up to then is
        // included in the save.
        this.fragment.getViewModel().updateDeviceFriendlyName(String.valueOf(this.fragment.getBinding().deviceNameEditText.getText()), this.fragment.getSerialNumber());
        return Unit.INSTANCE;
    }
}
