/*
 * Concrete data binding for a layout that is a single Label with no variables: the constructor
 * maps one view, passes it to TitleLabelBindingBase as titleLabel, tags the root with this binding
 * and calls invalidateAll, after which executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

public class SingleLabelBinding extends TitleLabelBindingBase  {

    public long dirtyFlags;

    public SingleLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so the only slot mapBindings fills is index 0, the root, which
        // makes the root view and titleLabel the same Label.
        super(bindingComponent, root, 0, (Label) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.dirtyFlags = -1;
        this.titleLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int fieldId) {
        return false;
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
