/*
 * Abstract base binding for a consent switch row that holds three labels and a Switch. Subclasses
 * must implement setViewModel to bind a ConsentListModel, while the viewModel field stays public
 * and can be changed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.Switch;

import app.consent.ConsentListModel;

public abstract class SwitchItemBinding extends ViewDataBinding {

    public final Label titleLabel;

    public ConsentListModel viewModel;

    public final Label subtitleLabel;

    public final Label descriptionLabel;

    public final Switch toggle;

    public SwitchItemBinding(final Object component, final View root, final int localFieldCount, final Label titleLabel, final Label subtitleLabel, final Label descriptionLabel, final Switch toggle) {
        super(component, root, localFieldCount);
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.descriptionLabel = descriptionLabel;
        this.toggle = toggle;
    }

    /**
     * Implementations receive the row's model; this base class does nothing with it itself.
     */
    public abstract void setViewModel(ConsentListModel switchViewModel);

}
