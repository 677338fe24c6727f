/*
 * Data binding for an error row made of an icon and a message label. The layout binds no data, so
 * the dirty flag only records that a first bind is pending. invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

public class CoachingInputErrorBinding extends ImageLabelBindingBase {

    /**
     * Puts the icon in slot 1 and the message label in slot 2; slot 0 is the tagged root.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.imgvwConfirmPwdError, 1);
        sparseIntArray.put(R.id.tvConfirmPwdErrMsg, 2);
    }

    public CoachingInputErrorBinding(DataBindingComponent component, View root) {
        // Three slots: the root plus the two ids in viewIdMap.
        this(component, root, mapBindings(component, root, 3, null, viewIdMap));
    }

    private CoachingInputErrorBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // localFieldCount is 0 because no observable fields are watched. That is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (Label) bindings[2]);
        // Replaced with 1 when invalidateAll runs below.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout binds no variables, so none is taken. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
