/*
 * Abstract data-binding base for the create-report screen that keeps the create button, the
 * included toolbar binding and the radio group passed in by a generated subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.RadioGroup;

public abstract class CreateReportBaseBinding extends ViewDataBinding {

    /**
     * A constant 0, assigned in the static block below instead of at its declaration.
     */
    public static final int DEFAULT_VALUE;

    public final Button createReportButton;
    public final ToolbarBinding toolbarBinding;
    public final RadioGroup radioGroup;

    static {
        DEFAULT_VALUE = 0;
    }

    public CreateReportBaseBinding(Object component, View root, int localfieldCount,
    Button createReportButton,
                                      ToolbarBinding toolbarBinding, RadioGroup radioGroup, Label therapyDateTitle) {
        super(component, root, localfieldCount);

        this.createReportButton = createReportButton;
        this.toolbarBinding = toolbarBinding;
        this.radioGroup = radioGroup;
    }
}
