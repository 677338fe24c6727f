/*
 * Holds the add-device screen's views by role for a data binding that declares no variables. The
 * constructor takes nine views in a fixed positional order and keeps six of them as public final
 * fields. The static inflate builds the binding from the fragment_remote_devices layout through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;

/**
 * Base binding for the add-device screen. It holds the views by role and declares no variables.
 */
public abstract class RemoteDevicesBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final Button addDeviceButton;

    public final ProgressBar progressCircular;

    public final Label deviceAddedDescription;

    public final Label deviceAddedLabel;

    public final AppCompatImageView deviceImage;

    public final Label deviceName;

    /**
     * Arguments are positional, so subclasses must pass their casts in exactly this order.
     */
    public RemoteDevicesBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button addDeviceButton, Button customerSupportButton, Button helpGuideButton, NestedScrollView nestedScrollView, ProgressBar progressCircular, Label deviceAddedDescription, Label deviceAddedLabel, AppCompatImageView deviceImage, Label deviceName) {
        super(_bindingComponent, _root, _localFieldCount);
        // The customerSupportButton, helpGuideButton and nestedScrollView arguments are accepted
        // but not stored as fields here.
        this.addDeviceButton = addDeviceButton;
        this.progressCircular = progressCircular;
        this.deviceAddedDescription = deviceAddedDescription;
        this.deviceAddedLabel = deviceAddedLabel;
        this.deviceImage = deviceImage;
        this.deviceName = deviceName;
    }

    /** Inflates the remote control's device list layout (fragment_remote_devices, RemoteDevicesBinding). */
    public static RemoteDevicesBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate infers its generic return type from this method's declared type.
        // With attachToRoot false, attaching the inflated view is left to the caller.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.philips.sleepmapper.root.R.layout.fragment_remote_devices, root, attachToRoot);
    }
}
