/*
 * Binds the consent "what does this mean" screen: a toolbar include and one text view, with no
 * variables and no observed fields. mapBindings fills three slots, and the private constructor
 * wraps the toolbar slot in a ToolbarBinding before passing both views on. The dirty-flag word,
 * guarded by synchronized(this), is set by invalidateAll and cleared by executeBindings, and
 * hasPendingBindings tests it for zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.sleepmapper.root.R;

public class ConsentWhatDoesThisMeanBinding extends AbstractTextToolbarBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slot 0 is the root LinearLayoutCompat, so the toolbar and label take slots 1 and 2.
        viewIds.put(R.id.includeToolbar, 1);
        viewIds.put(R.id.label_consent_additional_info, 2);
    }

    /**
     * Starts at -1, meaning all dirty, until the constructor's invalidateAll sets 1.
     */
    public long mDirtyFlags = -1L;

    public ConsentWhatDoesThisMeanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 3, null, viewIds));
    }

    private ConsentWhatDoesThisMeanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings returns the included toolbar as a plain View. It is bound into a
        // ToolbarBinding here, or null is passed when the slot was empty.
        super(bindingComponent, root, 0,
                (bindings[1] != null) ? ToolbarBinding.bind((View) bindings[1]) : null,
                (AppCompatTextView) bindings[2]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
