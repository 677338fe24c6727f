/*
 * Binds an FAQ answer layout that has one answer label and no variables to TitleLabelBindingBase.
 * mapBindings fills a two-slot array, with the root at 0 and the label mapped from
 * R.id.faq_answer_text at 1. The constructor passes that label up, tags the view and calls
 * invalidateAll. dirtyFlags, guarded by the binding's lock, is 1 after invalidation and 0 after
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

public class FaqAnswerBinding extends TitleLabelBindingBase {
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    public FaqAnswerBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, viewIndexMap));
    }

    private FaqAnswerBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (Label) bindings[1]);
        // root bindings[0]

        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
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

        // Called outside the synchronized block, so the lock is not held while the library
        // schedules the rebind.
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        viewIndexMap.put(R.id.faq_answer_text, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
