/*
 * Holds typed references to a seek bar with start, center and end labels inside a relative layout,
 * and getRoot returns that outer layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.philips.platform.uid.view.widget.Label;

public final class MaskFitViewBinding implements androidx.viewbinding.ViewBinding {
    public final Label centerLabel;
    public final Label endLabel;
    public final RelativeLayout rootView;
    public final AppCompatSeekBar seekBar;
    public final Label startLabel;

    /**
     * Keeps the root, the three labels and the seek bar: label becomes the start label, label2 the
     * end label and label3 the center label.
     */
    public MaskFitViewBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, RelativeLayout relativeLayout2, ImageView imageView, Label label, Label label2, Label label3, RelativeLayout relativeLayout3, LinearLayout linearLayout2, AppCompatSeekBar appCompatSeekBar) {
        this.rootView = relativeLayout;
        this.startLabel = label;
        this.endLabel = label2;
        this.centerLabel = label3;
        this.seekBar = appCompatSeekBar;
    }

    @Override
    public View getRoot() {
        // Returns the first constructor argument.
        return this.rootView;
    }
}
