/*
 * Holds typed references to a settings layout with two switches, two included sections, a toolbar,
 * two labels, a progress bar and a button, and a concrete subclass fills them through the
 * constructor. The static inflate method inflates fragment_contact_consent under the given parent
 * with the default binding component and casts the result to this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.Switch;

abstract public class ToggleSettingsBinding extends ViewDataBinding{
    public static final int DEFAULT_VALUE;
    @NonNull
    public final Switch firstSwitch;
    @NonNull
    public final Switch secondSwitch;
    @NonNull
    public final ButtonLabelBinding firstSection;
    @NonNull
    public final PhoneNumberBindingBase secondSection;
    @NonNull
    public final Label titleLabel;
    @NonNull
    public final Label subtitleLabel;
    @NonNull
    public final ToolbarBinding headerSection;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button actionButton;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * labelConfirmation is accepted but not kept. labelSynhronizing fills titleLabel and
     * labelTitle fills subtitleLabel, so the field names do not follow the parameter names.
     */
    public ToggleSettingsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Label labelConfirmation, Switch toogleHE ,
        Switch toogleSR  , ButtonLabelBinding includeHE, PhoneNumberBindingBase includeSR,
        Label labelSynhronizing, Label labelTitle, ToolbarBinding includeToolbar, ProgressBar progressBar,
        Button buttonLoginWithPin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSwitch = toogleHE;
        this.secondSwitch = toogleSR;
        this.firstSection = includeHE;
        this.secondSection = includeSR;
        this.titleLabel = labelSynhronizing;
        this.subtitleLabel = labelTitle;
        this.headerSection = includeToolbar;
        this.progressBar = progressBar;
        this.actionButton = buttonLoginWithPin;
    }

    /** Inflates fragment_contact_consent through the runtime binding mapper (ContactConsentBinding). */
    public static ToggleSettingsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters. The cast holds only if the mapper returns a subclass of this
        // type for that layout.
        return (ToggleSettingsBinding) ViewDataBinding.inflateInternal(inflater, com.philips.sleepmapper.root.R.layout.fragment_contact_consent, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
