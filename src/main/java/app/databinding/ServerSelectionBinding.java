/*
 * Binding for the server selection screen. A static table maps fifteen view ids to slot indices,
 * and mapBindings fills a 16-slot array from the inflated layout, with slot 0 for the root
 * LinearLayout. The private constructor hands the slots to AbstractSpinnerFormBinding in that
 * class's parameter order. The layout has no variables or expressions, so executeBindings only
 * clears the dirty flags, which track whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.EditText;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

/**
 * Binding for the country and server selection form. There are no includes and no observed fields,
 * so onFieldChange() always returns false.
 */
public class ServerSelectionBinding extends AbstractSpinnerFormBinding {
    /**
     * Keys are R.id values and values are slot indices into the array that mapBindings returns.
     * Slot 0 is left for the root.
     */
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;

    static {
        // Filled during class initialization, so the table is complete before any constructor
        // passes it to mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.label_select_country, 1);
        sparseIntArray.put(R.id.spinner_country_list, 2);
        sparseIntArray.put(R.id.label_select_server, 3);
        sparseIntArray.put(R.id.spinner_server_list, 4);
        sparseIntArray.put(R.id.service_layout, 5);
        sparseIntArray.put(R.id.label_pcm_server, 6);
        sparseIntArray.put(R.id.label_pcm_server_selected, 7);
        sparseIntArray.put(R.id.edit_text_pcm_server, 8);
        sparseIntArray.put(R.id.label_pcm_web_server, 9);
        sparseIntArray.put(R.id.label_web_server_selected, 10);
        sparseIntArray.put(R.id.edit_text_web_server, 11);
        sparseIntArray.put(R.id.co_services_layout, 12);
        sparseIntArray.put(R.id.co_server_list, 13);
        sparseIntArray.put(R.id.label_co_server, 14);
        sparseIntArray.put(R.id.btn_Select_server, 15);
    }

    /** Inflates R.layout.fragment_server_selection and binds its views. */
    public static ServerSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ServerSelectionBinding(null, inflater.inflate(R.layout.fragment_server_selection, parent, attachToParent));
    }

    public ServerSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots hold the root at 0 plus the fifteen ids in VIEW_IDS. The count must exceed the
        // largest index in the table, which is 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
    }

    private ServerSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's parameter order, not slot order. For example, slot 15
        // (btn_Select_server) comes first as the Button, then slot 13 as the co-server spinner and
        // slot 12 as its layout.
        super(bindingComponent, root, 0, (Button) bindings[15], (AppCompatSpinner) bindings[13], (LinearLayout) bindings[12], (EditText) bindings[8], (EditText) bindings[11], (Label) bindings[14], (Label) bindings[6], (Label) bindings[7], (Label) bindings[9], (Label) bindings[1], (Label) bindings[3], (Label) bindings[10], (LinearLayout) bindings[5], (AppCompatSpinner) bindings[2], (AppCompatSpinner) bindings[4]);
        // All bits are set so a pass is pending; invalidateAll below narrows the flags to bit 2.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets it be found again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to views, so clearing the flags is the whole pass. After it,
        // hasPendingBindings reports false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation; requestRebind schedules the executeBindings that
            // clears it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are registered, so no field change
        // can ever reach here.
        return false;
    }
}
