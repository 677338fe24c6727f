/*
 * Binds a static instructions layout made of a toolbar, labels, images and a scroll view, with no
 * variables or observed fields. The constructor maps eighteen slots once, passes them to the base
 * class by index, and invalidates. executeBindings only clears the dirty flag, since no view is
 * bound by expression.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

public class InstructionsBinding
        extends InstructionsBindingBase {
    /**
     * Slot indexes used by the constructor. Slot 0, the root ConstraintLayout, is not listed here.
     */
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.includeToolbar, 1);
        VIEW_IDS.put(R.id.scrollViewParent, 2);
        VIEW_IDS.put(R.id.instructions_label, 3);
        VIEW_IDS.put(R.id.instructions_warning_image, 4);
        VIEW_IDS.put(R.id.instructions_warning_label, 5);
        VIEW_IDS.put(R.id.barrierWarning, 6);
        VIEW_IDS.put(R.id.instructions_option_label, 7);
        VIEW_IDS.put(R.id.instructions_option1_label, 8);
        VIEW_IDS.put(R.id.instructions_option1_step1_label, 9);
        VIEW_IDS.put(R.id.instructions_option1_step2_label, 10);
        VIEW_IDS.put(R.id.instructions_option1_step3_label, 11);
        VIEW_IDS.put(R.id.instructions_qr_code_image, 12);
        VIEW_IDS.put(R.id.instructions_option2_label, 13);
        VIEW_IDS.put(R.id.instructions_option2_step1_label, 14);
        VIEW_IDS.put(R.id.instructions_option2_step2_label, 15);
        VIEW_IDS.put(R.id.instructions_option2_step3_label, 16);
        VIEW_IDS.put(R.id.instructions_sn_image, 17);
    }


    public InstructionsBinding(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots: the root at 0 plus the seventeen ids in VIEW_IDS. There are no included
        // layouts, so null is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, VIEW_IDS));
    }

    private InstructionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. The toolbar slot is bound with
        // ToolbarBinding.bind only if that view is present; otherwise null is passed.
        super(bindingComponent, root, 0
                , (Barrier) bindings[6]
                , (bindings[1]) != (null) ? ToolbarBinding.bind((View) bindings[1]) : null,
                (Label) bindings[3]
                , (Label) bindings[8]
                , (Label) bindings[9]
                , (Label) bindings[10]
                , (Label) bindings[11]
                , (Label) bindings[13]
                , (Label) bindings[14]
                , (Label) bindings[15]
                , (Label) bindings[16]
                , (Label) bindings[7]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[17]
                , (AppCompatImageView) bindings[4]
                , (Label) bindings[5]
                , (ScrollView) bindings[2]

        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so later lookups from the view return this binding.
        root.setTag(com.philips.sleepmapper.root.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the flag.
            if ((dirtyFlags) != (0)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty, and 0x1 is the only bit used.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to update; clearing the flag is enough to make hasPendingBindings false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
