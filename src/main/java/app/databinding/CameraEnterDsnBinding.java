/*
 * Binds a camera screen layout, holding a toolbar include, a preview, a flash button and a label,
 * to the fields of CameraPreviewBindingBase, with no data variables. The public constructor has
 * mapBindings gather the views into a five-slot array, which the private one casts and passes up.
 * It then tags the root view with the binding and calls invalidateAll. invalidateAll and
 * executeBindings share dirtyFlags under the binding's lock, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

public class CameraEnterDsnBinding extends CameraPreviewBindingBase {
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Set to 1 by the constructor's invalidateAll and to 0 by executeBindings, so
     * hasPendingBindings stays true until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public CameraEnterDsnBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIndexMap));
    }

    private CameraEnterDsnBinding(DataBindingComponent component, View view, Object[] bindings) {
        // bindings[1] is the root of the included toolbar; when that slot is empty, the toolbar
        // passed up is null.
        super(component, view, 0, (AppCompatImageButton) bindings[3],
                (Label) bindings[4], bindings[1] != null ? ToolbarBinding.bind((View)bindings[1]) : null,
                (PreviewView) bindings[2]);
        // root

        ((ConstraintLayout)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        viewIndexMap.put(R.id.lyt_toolbar_generic_id, 1);
        viewIndexMap.put(R.id.preview_view, 2);
        viewIndexMap.put(R.id.btn_flash, 3);
        viewIndexMap.put(R.id.camera_enter_dsn, 4);
    }
}
