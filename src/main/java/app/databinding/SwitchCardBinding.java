/*
 * Abstract binding for a reminder card with a switch and a text input. The constructor keeps the
 * card, the input layout, the input, the label and the toggle as public fields. It also stores the
 * label and the toggle a second time as titleText and reminderSwitch, so code using either set of
 * names reaches the same views. setModel forwards the row model to the abstract setItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.Switch;
import com.philips.platform.uid.view.widget.ValidationEditText;

import app.reminders.RemindersUiModel;

public abstract class SwitchCardBinding extends ViewDataBinding {

    public final MaterialCardView card;
    public final InputValidationLayout inputLayout;
    public final ValidationEditText input;
    public final Label label;

    public final Switch toggle;

    public SwitchCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView card
        , com.philips.platform.uid.view.widget.InputValidationLayout inputLayout
        , com.philips.platform.uid.view.widget.ValidationEditText input
        , com.philips.platform.uid.view.widget.Label label
        , Switch toggle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.inputLayout = inputLayout;
        this.input = input;
        this.label = label;
        this.toggle = toggle;
        // The aliases point to the same objects as label and toggle; all of these fields are
        // final, so the pairs cannot drift apart after construction.
        this.titleText = label;
        this.reminderSwitch = toggle;
    }

    public abstract void setItem(RemindersUiModel item);

    /** The reminder list's names: the title label and the reminder switch. */
    public final Label titleText;
    public final Switch reminderSwitch;

    /** The reminder list binds its row model under this name. */
    public void setModel(RemindersUiModel model) {
        // Keeps no state of its own; the result depends entirely on the subclass's setItem.
        setItem(model);
    }

    public static final int NONE = 0;
}
