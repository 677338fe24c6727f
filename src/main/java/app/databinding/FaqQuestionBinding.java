/*
 * Binds a FAQ row layout whose only mapped view is an Expander, and it binds no model data, so a
 * binding pass only clears the pending flag. The constructor maps the views and hands the expander
 * to the base class. It then tags the root with this binding and marks the binding dirty, so
 * hasPendingBindings reports work until the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Expander;
import com.philips.sleepmapper.root.R;

public class FaqQuestionBinding extends ExpanderItemBinding {
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.faq_question_expander, 1);
    }

    /**
     * Starts at -1, with every bit set, but the constructor's invalidateAll replaces it with 1.
     * Zero means nothing is pending.
     */
    public long dirtyFlags = -1;

    public FaqQuestionBinding(final DataBindingComponent bindingComponent, final View root) {
        // The mapped array has two slots: slot 0 is the root layout and slot 1 is the expander
        // found through VIEW_ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_ID_MAP));
    }

    private FaqQuestionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (Expander) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the only work is to reset the flag under the same lock that
            // invalidateAll uses.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The row has no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(final int id, final Object obj, final int i) {
        return false;
    }
}
