/*
 * Binds the coaching screen, a scrolling layout that includes three coaching_list_item cards. The
 * public constructor has mapBindings fill nine slots using INCLUDES and VIEW_IDS, and the private
 * one passes labels, cards and scroll view to AbstractScrollBinding and attaches each card as a
 * contained binding. invalidateAll and executeBindings always act on the parent and then on all
 * three cards. onFieldChange marks a card's bit when that card reports a change, and
 * hasPendingBindings looks at the parent's flags first and then at each card.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

public class CoachingFragmentBinding extends AbstractScrollBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bits 0x1, 0x2 and 0x4 flag local fields 0, 1 and 2. invalidateAll() sets 0x8. The -1 start value is
     * replaced by 8 when invalidateAll() runs at the end of the constructor.
     */
    public long mDirtyFlags = -1;

    static {
        // Nine slots match the count given to mapBindings. The include entry is keyed on slot 1,
        // the inner ConstraintLayout, so the three card includes land in slots 2, 3 and 4.
        ViewDataBinding.IncludedLayouts includesInfo = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES = includesInfo;
        includesInfo.setIncludes(1, new String[]{"coaching_list_item", "coaching_list_item", "coaching_list_item"}, new int[]{2, 3, 4}, new int[]{R.layout.coaching_list_item, R.layout.coaching_list_item, R.layout.coaching_list_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // The plain ids take slots 5 to 8, after the root, the inner layout and the three
        // includes.
        sparseIntArray.put(R.id.coaching_title, 5);
        sparseIntArray.put(R.id.scrollVwPwd, 6);
        sparseIntArray.put(R.id.coaching_desc, 7);
        sparseIntArray.put(R.id.coaching_subtitle, 8);
    }

    public CoachingFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private CoachingFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cards go in as slots 4, 3, 2, the reverse of their numbering. The local field count of 3
        // matches the three field ids that onFieldChange accepts.
        super(bindingComponent, root, 3, (Label) bindings[7], (Label) bindings[8], (Label) bindings[5], (MaterialCardBinding) bindings[4], (MaterialCardBinding) bindings[3], (MaterialCardBinding) bindings[2], (ScrollView) bindings[6]);
        // The section slots can be null when mapBindings found no such include, hence the null
        // checks before setContainedBinding.
        ViewDataBinding viewDataBinding = this.sectionOne;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.sectionTwo;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ViewDataBinding viewDataBinding3 = this.sectionThree;
        if (viewDataBinding3 != null) {
            setContainedBinding(viewDataBinding3);
        }
        // Storing the binding under R.id.dataBinding on the root lets the data-binding library
        // find it from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Only the flags are cleared above. Each card then runs its own pending bindings, in the
        // order three, two, one.
        executeBindingsOn(this.sectionThree);
        executeBindingsOn(this.sectionTwo);
        executeBindingsOn(this.sectionOne);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The cards are asked in turn, and the first one with pending work ends the check with
        // true.
        if (this.sectionThree.hasPendingBindings()) {
            return true;
        } else if (this.sectionTwo.hasPendingBindings()) {
            return true;
        } else if (this.sectionOne.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // The cards are invalidated together with the parent so the next rebind refreshes them
        // too. requestRebind runs last, after every flag is set.
        this.sectionThree.invalidateAll();
        this.sectionTwo.invalidateAll();
        this.sectionOne.invalidateAll();
        requestRebind();
    }

    /** The layout has no variables: every id is refused. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 set bits 0x1, 0x2 and 0x4, but only when fieldId is 0. For
        // example, (1, card, 0) sets 0x2 and returns true, while (1, card, 7) or any local id
        // above 2 returns false and leaves the flags unchanged.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                MaterialCardBinding update = (MaterialCardBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
            MaterialCardBinding update2 = (MaterialCardBinding) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        MaterialCardBinding update3 = (MaterialCardBinding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }
}
