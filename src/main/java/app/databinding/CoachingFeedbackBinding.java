/*
 * Connects the coaching feedback form layout to the FormBinding fields. The public constructor has
 * ViewDataBinding.mapBindings collect twelve slots from the view tree, and the private one casts
 * each slot and hands it to the base. The layout binds no data of its own, so the only work is
 * keeping the included header binding in step. invalidateAll and header changes set bits in
 * dirtyFlags, and executeBindings clears them and then runs the header's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.RadioGroup;
import com.philips.platform.uid.view.widget.ValidationEditText;
import com.philips.sleepmapper.root.R;

public class CoachingFeedbackBinding extends FormBinding {

    /**
     * Slot 1, the inner container, holds one include whose binding lands in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);

    static {
        includedLayouts.setIncludes(1, new String[]{"include_coaching_input_error"}, new int[]{2}, new int[]{R.layout.include_coaching_input_error});
    }

    /**
     * Maps view ids to their slots in the bindings array, which mapBindings sizes at twelve.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.scrollVwPwd, 3);
        viewIdMap.put(R.id.cross_icon, 4);
        viewIdMap.put(R.id.guideline_left_margin, 5);
        viewIdMap.put(R.id.guideline_right_margin, 6);
        viewIdMap.put(R.id.feedback_title, 7);
        viewIdMap.put(R.id.feedback_subtitle, 8);
        viewIdMap.put(R.id.radio_group, 9);
        viewIdMap.put(R.id.enter_own, 10);
        viewIdMap.put(R.id.coaching_text_length, 11);
    }

    /**
     * Bit 0x1 marks a header change and 0x2 a full invalidation. The starting -1 sets every bit
     * until the constructor's invalidateAll replaces it with 0x2; a later header change makes it
     * 0x3.
     */
    public long dirtyFlags = -1L;

    public CoachingFeedbackBinding(DataBindingComponent bindingComponent, View view0) {
        this(bindingComponent, view0, ViewDataBinding.mapBindings(bindingComponent, view0, 12, includedLayouts, viewIdMap));
    }

    private CoachingFeedbackBinding(DataBindingComponent bindingComponent, View view0, Object[] bindings) {
        // One observed field is declared, for the header. The arguments follow the base
        // constructor's order, not slot order, so each cast must match the view at its slot.
        super(bindingComponent, view0, 1,
                (ImageLabelBindingBase) bindings[2],
                (Label) bindings[11],
                (AppCompatImageView) bindings[4],
                (ValidationEditText) bindings[10],
                (Label) bindings[8],
                (Label) bindings[7],
                (Guideline) bindings[5],
                (Guideline) bindings[6],
                (RadioGroup) bindings[9],
                (ScrollView) bindings[3]);
        // Registers the header as a child, so its rebinds run as part of this binding's passes.
        setContainedBinding(super.headerBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Tags the root so the data binding library can return this binding for that view.
        view0.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(super.headerBinding);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the header, is observed; any other id returns false, so no rebind follows.
        return localFieldId == 0 && onChangeHeader((ImageLabelBindingBase) object, fieldId);
    }

    private boolean onChangeHeader(ImageLabelBindingBase header, int fieldId) {
        // Only the whole-object notification marks the header dirty; a change to a single property
        // of it returns false.
        if (fieldId == com.philips.sleepmapper.root.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return (super.headerBinding.hasPendingBindings());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        super.headerBinding.invalidateAll();
        requestRebind();
    }

    /** The layout binds no variables, so none is taken. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
