/*
 * Abstract data binding base that holds a card's root layout and five labels as final fields, plus
 * a nullable PasswordFieldModel that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;

import app.registration.model.PasswordFieldModel;

public abstract class InfoCardBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final Label firstLabel;

    public final Label secondLabel;

    public final Label thirdLabel;

    public final Label fourthLabel;

    public final Label fifthLabel;

    @Nullable
    public PasswordFieldModel viewModel;

    /**
     * The arguments are positional. A subclass that passes labels out of order fills the wrong
     * fields, and the types alone do not catch it.
     */
    public InfoCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, Label firstLabel, Label secondLabel, Label extraLabel, Label thirdLabel, Label fourthLabel, Label fifthLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
    }

    public abstract void setViewModel(@Nullable PasswordFieldModel viewModel);
}
