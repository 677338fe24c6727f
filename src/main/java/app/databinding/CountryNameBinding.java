/*
 * Binding for a layout with one country-name label inside a LinearLayout and no binding
 * expressions. It only locates the views, tags the root with itself and keeps a dirty flag so
 * hasPendingBindings reports the first pass as pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.sleepmapper.root.R;

public class CountryNameBinding extends LabelBindingBase {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        // mapBindings is asked for 2 slots: slot 0 is the LinearLayout root and slot 1 is the
        // label found by this id.
        viewIdMap.put(R.id.txtCountryName, 1);
    }

    public CountryNameBinding(DataBindingComponent $bi,
            View $root) {
        this($bi, $root, ViewDataBinding.mapBindings($bi, $root, 2, null, viewIdMap));
    }

    private CountryNameBinding(DataBindingComponent $bi,
            View $root, Object[] $bindings) {
        super($bi, $root, 0, (android.widget.LinearLayout) $bindings[0]
                , (com.philips.platform.uid.view.widget.Label) $bindings[1]
        );
        this.layout.setTag(null);
        $root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * With no expressions there is nothing to apply; clearing the flag makes hasPendingBindings
     * return false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value marks work as pending; 1 is the only bit this class uses.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) { return false; }
}
