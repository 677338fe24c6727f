/*
 * Concrete data binding for a LinearLayout root holding an image and a label, with no variables or
 * bound expressions. The constructor maps three views, passes the image and label to
 * ImageLabelBinding, tags the root with this binding and calls invalidateAll; executeBindings then
 * only clears the single dirty bit, and setVariable and onFieldChange refuse every input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

public class DsnDeviceBinding extends ImageLabelBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Values are slots in the three-element array from mapBindings, with slot 0 the root; they
        // must match the casts of bindings[1] and bindings[2] in the private constructor.
        sViewsWithIds.put(R.id.dsn_device_image, 1);
        sViewsWithIds.put(R.id.dsn_device_label, 2);
    }

    public long dirtyFlags;

    public DsnDeviceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DsnDeviceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1],
                (Label) bindings[2]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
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
            // This is the sole dirty bit; executeBindings clears it and nothing else sets one.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
