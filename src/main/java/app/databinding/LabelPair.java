/*
 * Wraps two Labels as a ViewBinding; getRoot returns the first Label, so that view serves as the
 * root and the second is reachable only through its field.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import com.philips.platform.uid.view.widget.Label;

public final class LabelPair implements ViewBinding {

    public final Label firstLabel;
    public final Label secondLabel;

    public LabelPair(Label firstLabel, Label secondLabel) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    public View getRoot() {
        return firstLabel;
    }

}
