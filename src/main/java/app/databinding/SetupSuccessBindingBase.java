/*
 * Base binding for the setup-success screen. It holds the done button, the additional label, the
 * circular progress bar, the consent switch and the toolbar binding as final fields for the code
 * that drives the screen.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.Switch;

public abstract class SetupSuccessBindingBase extends ViewDataBinding {
    public SetupSuccessBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull Label additionalLabel
        , @NonNull Label btHomeCareConsent
        , @NonNull Label btSetupSuccessContent
        , @NonNull Button btnDone
        , @NonNull AppCompatImageView dsn_device_success_image
        , @Nullable ToolbarBinding header, @NonNull NestedScrollView nestedScrollView
        , @NonNull ProgressBar progressCircular
        , @NonNull Switch switchBtConsent) {
        // Passes the root and the local field count up to ViewDataBinding, which manages
        // rebinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.additionalLabel = additionalLabel;
        this.btnDone = btnDone;
        this.header = header;
        this.progressCircular = progressCircular;
        this.switchBtConsent = switchBtConsent;
    }
    @NonNull
    public final Label additionalLabel;
    @NonNull
    public final Button btnDone;
    /**
     * The only nullable field; it is null when the subclass finds no toolbar view in its slot.
     */
    @Nullable
    public final ToolbarBinding header;

    @NonNull
    public final ProgressBar progressCircular;
    @NonNull
    public final Switch switchBtConsent;

    public static final int NO_FLAGS = 0;
}
