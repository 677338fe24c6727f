/*
 * Binds an informational screen layout whose views are all static. A static table maps 30 view ids
 * to slots 1 to 30 of the array that mapBindings fills, and slot 0 is the root. The private
 * constructor casts each slot to its view type and hands them to the base class. The binding
 * declares no variables and observes nothing, so its dirty-flag word only records that a rebind is
 * pending. invalidateAll sets it, and executeBindings clears it when the rebind runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

public class AboutBinding
        extends UserGuideDetailBindingBase {

    //variables
    public long mDirtyFlags = -1;

    //views indices
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    static {
        // Slot numbers must stay below 31, the size passed to mapBindings, and the constructor
        // reads each slot by these same numbers. Renumbering an entry means changing the matching
        // cast; for example, the toolbar sits in slot 1 and is turned into a ToolbarBinding there.
        VIEW_INDICES.put(R.id.includeToolbar, 1);
        VIEW_INDICES.put(R.id.scrollViewParent, 2);
        VIEW_INDICES.put(R.id.guideline_left_margin, 3);
        VIEW_INDICES.put(R.id.guideline_right_margin, 4);
        VIEW_INDICES.put(R.id.imgShieldIcon, 5);
        VIEW_INDICES.put(R.id.dreammapper_label, 6);
        VIEW_INDICES.put(R.id.about_version_label, 7);
        VIEW_INDICES.put(R.id.about_version_number, 8);
        VIEW_INDICES.put(R.id.lotIcon, 9);
        VIEW_INDICES.put(R.id.about_lot_number_label, 10);
        VIEW_INDICES.put(R.id.barrierLot, 11);
        VIEW_INDICES.put(R.id.ref_symbol, 12);
        VIEW_INDICES.put(R.id.part_number_label, 13);
        VIEW_INDICES.put(R.id.barrierRef, 14);
        VIEW_INDICES.put(R.id.about_copyright_label1, 15);
        VIEW_INDICES.put(R.id.about_copyright_year, 16);
        VIEW_INDICES.put(R.id.about_copyright_label2, 17);
        VIEW_INDICES.put(R.id.about_software_licensing_label, 18);
        VIEW_INDICES.put(R.id.about_reengineering_label, 19);
        VIEW_INDICES.put(R.id.respironics_inc, 20);
        VIEW_INDICES.put(R.id.us_address_line1, 21);
        VIEW_INDICES.put(R.id.us_address_line2, 22);
        VIEW_INDICES.put(R.id.manufacturerSymbol, 23);
        VIEW_INDICES.put(R.id.countrySymbol, 24);
        VIEW_INDICES.put(R.id.rc_date, 25);
        VIEW_INDICES.put(R.id.barrierUSSymbols, 26);
        VIEW_INDICES.put(R.id.ifuSymbol, 27);
        VIEW_INDICES.put(R.id.warningSymbol, 28);
        VIEW_INDICES.put(R.id.udiSymbol, 29);
        VIEW_INDICES.put(R.id.udi_number, 30);
    }

    public AboutBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree and returns a 31-slot array, placing views it
        // finds by id according to VIEW_INDICES. No included layouts are declared, so the includes
        // argument is null.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 31, null, VIEW_INDICES));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View view, Object[] viewsIndices) {
        // Passes 0 as the local field count because nothing is observed. The toolbar is bound on
        // its own through ToolbarBinding.bind, and an empty slot 1 gives a null toolbar binding
        // instead of a failed call. Arguments follow the base constructor's order, not slot order;
        // for example, slots 15, 17 and 16 come first.
        super(bindingComponent, view, 0, (Label) viewsIndices[15], (Label) viewsIndices[17],
                (Label) viewsIndices[16], (Label) viewsIndices[10], (Label) viewsIndices[19],
                (Label) viewsIndices[18], (Label) viewsIndices[7], (Label) viewsIndices[8],
                (Barrier) viewsIndices[11], (Barrier) viewsIndices[14], (Barrier) viewsIndices[26],
                (AppCompatImageView) viewsIndices[24], (Label) viewsIndices[6], (Guideline) viewsIndices[3],
                (Guideline) viewsIndices[4], (AppCompatImageView) viewsIndices[27],
                (AppCompatImageView) viewsIndices[5],
                viewsIndices[1] != null ? ToolbarBinding.bind((View) viewsIndices[1]) : null,
                (AppCompatImageView) viewsIndices[9], (AppCompatImageView) viewsIndices[23],
                (Label) viewsIndices[13], (Label) viewsIndices[25], (AppCompatImageView) viewsIndices[12],
                (Label) viewsIndices[20], (ScrollView) viewsIndices[2], (Label) viewsIndices[30],
                (AppCompatImageView) viewsIndices[29], (Label) viewsIndices[21], (Label) viewsIndices[22],
                (AppCompatImageView) viewsIndices[28]);

        // Slot 0 is the root ConstraintLayout, and its tag is cleared once mapBindings has used it
        // to map the root.
        ConstraintLayout mboundView0 = (ConstraintLayout) viewsIndices[0];
        mboundView0.setTag(null);

        // Storing the binding under the dataBinding tag lets DataBindingUtil.getBinding return it
        // from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so executing only clears the flags, under the same lock that guards
        // invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    //to tell if we have pending binding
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
        // Schedules a later executeBindings pass instead of binding right away.
        requestRebind();
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that the variable id was not handled.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can mark this binding dirty.
        return false;
    }
}
