package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.Switch;
import com.philips.platform.uid.view.widget.ValidationEditText;
import com.philips.sleepmapper.root.R;

import app.reminders.RemindersUiModel;

/**
 * Binds the follow-up reminder card. It has no bound expressions, so item changes never mark it
 * dirty and executeBindings() touches no views.
 */
public class FollowUpReminderBinding extends SwitchCardBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.reminder_type_title, 1);
        sViewsWithIds.put(R.id.switch_follow_up_reminder, 2);
        sViewsWithIds.put(R.id.date_picker_follow_up_reminder, 3);
        sViewsWithIds.put(R.id.follow_reminder_date, 4);
    }

    public FollowUpReminderBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private FollowUpReminderBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, 0, (MaterialCardView) views[0], (InputValidationLayout) views[3], (ValidationEditText) views[4], (Label) views[1], (Switch) views[2]);
        this.card.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.databinding.SwitchCardBinding
    public void setItem(RemindersUiModel reminderViewModel) {
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /** Variables are set through their own setters (the app calls those): every id is refused here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() true until executeBindings() clears it. Bit 4 has no other meaning
            // here.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Nothing is bound from data, so executeBindings() only clears the flag.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
