/*
 * Holds three buttons of a layout and a GreetingUiModel presenter for a subclass to bind.
 * setPresenter is left abstract, so each concrete binding decides how the presenter is stored and
 * bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.greeting.ui.GreetingUiModel;

import com.philips.platform.uid.view.widget.Button;

public abstract class ThreeButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final Button firstButton;

    @Bindable
    public GreetingUiModel mPresenter;

    public ThreeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, Button thirdButton, ConstraintLayout threeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstButton = firstButton;
    }

    public abstract void setPresenter(@Nullable GreetingUiModel presenter);
}
