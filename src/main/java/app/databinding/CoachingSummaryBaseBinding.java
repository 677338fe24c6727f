package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;

/**
 * Base for the coaching summary layout. It exposes the back and done buttons as fields.
 */
public abstract class CoachingSummaryBaseBinding extends ViewDataBinding {
    public final Button backButton;
    public final Button doneButton;

    public CoachingSummaryBaseBinding(Object component, View view, int localFieldCount, Button backButton, RelativeLayout containerLayout, Button doneButton) {
        super(component, view, localFieldCount);
        this.backButton = backButton;
        this.doneButton = doneButton;
    }
}
