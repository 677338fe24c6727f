/*
 * Abstract base holding a two-button navigation bar with a dot page indicator. The constructor
 * stores each view under two names, so both names for a view point to the same object.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.DotNavigationIndicator;

public abstract class DotNavigationBinding extends ViewDataBinding {

    //fields
    public final Button buttonPrimary;
    public final DotNavigationIndicator dotIndicator;
    public final Button buttonSecondary;
    // the names the coaching screens use: next is the primary button, previous the secondary one
    public final Button nextButton;
    public final Button prevButton;
    /**
     * pageIndicator is the same instance as dotIndicator, so a state change made through either
     * name shows through both.
     */
    public final DotNavigationIndicator pageIndicator;

    public DotNavigationBinding(Object obj, View view, int i, Button button,
                                DotNavigationIndicator dotIndicator,
                                Button button2) {
        super(obj, view, i);
        this.buttonPrimary = button;
        this.dotIndicator = dotIndicator;
        this.buttonSecondary = button2;
        this.nextButton = button;
        this.prevButton = button2;
        this.pageIndicator = dotIndicator;
    }
}
