package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

/**
 * Binding for a layout with one label and no variables, so the only dirty state is the initial
 * flag.
 */
public class SingleLabelBinding extends LabelBindingBase2  {

    public long dirtyFlags;

    public SingleLabelBinding(androidx.databinding.f_2 bindingComponent, View root) {
        super(bindingComponent, root, 0, (Label) ViewDataBinding.t(bindingComponent, root, 1, null, null)[0]);
        // All bits are set, so the binding reads as dirty from construction until q replaces the
        // value.
        this.dirtyFlags = -1;
        this.titleLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        q();
    }

    @Override
    public void j() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean n() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void q() {
        synchronized (this) {
            // 0x1 is the only bit ever set here; it stays until j clears it.
            dirtyFlags = 0x1L;
        }
        G();
    }

    @Override
    public boolean w(int i, Object o, int fieldId) {
        return false;
    }
}
