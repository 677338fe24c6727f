/*
 * Wraps two Buttons as a ViewBinding; getRoot returns the first Button, so that view serves as the
 * root and the second is reachable only through its field.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import com.philips.platform.uid.view.widget.Button;

public final class ButtonPair implements ViewBinding {

    public final Button firstButton;
    public final Button secondButton;

    public ButtonPair(Button firstButton, Button secondButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public View getRoot() {
        return firstButton;
    }

}
