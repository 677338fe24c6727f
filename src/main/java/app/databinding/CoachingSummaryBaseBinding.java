/*
 * Holds the back and done buttons of a coaching summary layout, and makes each reachable under a
 * second name.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;

public abstract class CoachingSummaryBaseBinding extends ViewDataBinding {
    public final Button backButton;
    public final Button doneButton;
    // the names the heart risk and feelings screens use for the same two buttons
    public final Button leftButton;
    public final Button rightButton;

    public CoachingSummaryBaseBinding(Object component, View view, int localFieldCount, Button backButton, RelativeLayout containerLayout, Button doneButton) {
        super(component, view, localFieldCount);
        this.backButton = backButton;
        this.doneButton = doneButton;
        // leftButton and rightButton are the same objects as backButton and doneButton, so a
        // listener or text set through either name lands on one view.
        this.leftButton = backButton;
        this.rightButton = doneButton;
    }
}
