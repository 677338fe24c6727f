/*
 * Abstract binding for a slider layout that keeps the discrete slider and one label; of the two
 * label arguments, only the last is stored as the label field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.DiscreteSlider;
import com.philips.platform.uid.view.widget.Label;

public abstract class SliderBinding extends ViewDataBinding {
    public final DiscreteSlider slider;
    public final Label label;

    public SliderBinding(Object bindingComponent, View root, int localFieldCount, DiscreteSlider slider, Label mapViewButton, Label mapView) {
        super(bindingComponent, root, localFieldCount);
        this.slider = slider;
        this.label = mapView;
    }
}
