/*
 * Abstract base for the consent screen's data binding. It holds the accept button, toolbar
 * include, title, spinner, consent list and consent switch. It also keeps the view model and
 * adapter variables, which subclasses fill through the two abstract setters, and two getters
 * return the toolbar and spinner fields unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.consent.ui.ConsentAdapter;
import com.philips.dreammapper.consent.viewmodel.ConsentViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.Switch;

public abstract class ConsentBindingBase extends ViewDataBinding {
    public final Button acceptButton;
    public final ToolbarBinding includedToolbar;
    public final Label titleLabel;
    public final ProgressBar progressBar;
    public final RecyclerView consentRecycler;
    public final Switch consentSwitch;
    /** The screen's layout (the root), where the consent switch posts its work. */
    public final View consentLayout;
    /**
     * Both variables start null until a subclass setter assigns them, so readers must allow for
     * null before that.
     */
    public ConsentViewModel viewModel;
    public ConsentAdapter consentItem;

    public ConsentBindingBase(Object bindingComponent, View root, int localFieldCount,
                              Button acceptButton, ToolbarBinding includedToolbar, Label titleLabel,
                              Label vDescription, ProgressBar progressBar, RecyclerView consentRecycler,
                              Switch consentSwitch) {
        super(bindingComponent, root, localFieldCount);
        this.acceptButton = acceptButton;
        this.includedToolbar = includedToolbar;
        this.titleLabel = titleLabel;
        this.progressBar = progressBar;
        this.consentRecycler = consentRecycler;
        this.consentSwitch = consentSwitch;
        // Set to the same root passed to ViewDataBinding, so consentLayout and getRoot() name one
        // view.
        this.consentLayout = root;
    }

    /** The toolbar include under the name the consent screen reads it by. */
    public ToolbarBinding getIncludeToolbar() {
        return includedToolbar;
    }

    /** The progress bar under the name the consent screen reads it by. */
    public ProgressBar getProgressCircular() {
        return progressBar;
    }

    public abstract void setViewModel(ConsentViewModel item);

    public abstract void setConsentItem(ConsentAdapter item);
}
