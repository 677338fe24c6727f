/*
 * Declares the fields a consent check-box row layout exposes: a check box, its root
 * ConstraintLayout and two labels, all fixed at construction, plus a ConsentListModel that
 * setViewModel implementations receive.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.CheckBox;
import com.philips.platform.uid.view.widget.Label;

import app.consent.ConsentListModel;

public abstract class CheckBoxBaseBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final ConstraintLayout rootLayout;
    /**
     * Not final and not set here, so it stays null until something assigns it.
     */
    public ConsentListModel viewModel;
    public final Label titleLabel;
    public final Label subtitleLabel;

    public CheckBoxBaseBinding(Object component, View view, int localFieldCount, CheckBox checkBox, ConstraintLayout rootLayout, Label titleLabel, Label subtitleLabel) {
        super(component, view, localFieldCount);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
    }

    public abstract void setViewModel(ConsentListModel model);
}
