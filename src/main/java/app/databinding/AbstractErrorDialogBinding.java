/*
 * Abstract data binding for an error dialog that holds two labels, a positive button and the
 * ConstraintLayout around them. ErrorDialogBindingImpl resolves these views and hands them to the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;

public abstract class AbstractErrorDialogBinding extends ViewDataBinding {
    public final Label errorDialogLabel;
    public final ConstraintLayout errorDialogLayout;
    public final Label errorDialogText;
    public final Button positiveButton;


    /**
     * Parameters are stored by position: label becomes errorDialogLabel and label1 becomes
     * errorDialogText, so swapping the two labels at the call site swaps the fields.
     */
    public AbstractErrorDialogBinding(Object bindingComponent, View root, int localFieldCount, Label label, ConstraintLayout constraintLayout, Label label1, Button button) {
        super(bindingComponent, root, localFieldCount);
        this.errorDialogLabel = label;
        this.errorDialogLayout = constraintLayout;
        this.errorDialogText = label1;
        this.positiveButton = button;
    }

}
