/*
 * Binds the cleaning-reminder card. The public constructor has mapBindings collect four views,
 * with slot 0 the card and slots 1–3 the ids in VIEW_ID_MAP, and passes them to InputCardBinding.
 * A single dirty-flag word guarded by synchronized(this) tracks state: invalidateAll sets it and
 * requests a rebind, executeBindings clears it without touching any view, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.philips.platform.uid.view.widget.EditText;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import app.reminders.RemindersUiModel;

public class CleaningReminderBinding extends InputCardBinding {

    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is the root card, so the ids take
     * slots 1 to 3.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.reminder_type_title, 1);
        VIEW_ID_MAP.put(R.id.reminder_picker, 2);
        VIEW_ID_MAP.put(R.id.reminder_desc, 3);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1;

    public CleaningReminderBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
    }

    private CleaningReminderBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The slots are not passed in numeric order: slot 3 (reminder_desc) goes in as the first
        // Label and slot 1 (reminder_type_title) as the last.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (Label) bindings[3], (EditText) bindings[2], (Label) bindings[1]);
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * The model is ignored: nothing is stored and no rebind is requested.
     */
    @Override
    public void setNameInput(RemindersUiModel reminderViewModel) {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /** Variables are set through their own setters (the app calls those): every id is refused here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(final int id, final Object obj, final int i) {
        return false;
    }
}
