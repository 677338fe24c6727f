/*
 * Binding for the cleaning reminders screen: an included header, a label, a recycler view and a
 * progress bar under a ConstraintLayout root. The layout has no binding expressions. This class
 * only locates the views, tags the root with itself and tracks one dirty flag for
 * hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.sleepmapper.root.R;

public class ReminderBinding extends ListBindingBase {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;

    static {
        // mapBindings fills 5 slots: slot 0 is the root ConstraintLayout, and slots 1 to 4 come
        // from these ids.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.reminder_header_title, 1);
        viewIdMap.put(R.id.label_cleaning_reminders, 2);
        viewIdMap.put(R.id.recyclerReminderView, 3);
        viewIdMap.put(R.id.progressBar, 4);
    }

    public ReminderBinding(DataBindingComponent $bi,
            View $root) {
        this($bi, $root, ViewDataBinding.mapBindings($bi, $root, 5, null, viewIdMap));
    }

    private ReminderBinding(DataBindingComponent $bi,
            View $root, Object[] $bindings) {
        super($bi, $root, 0, (com.philips.platform.uid.view.widget.Label) $bindings[2]
                , (com.philips.platform.uid.view.widget.ProgressBar) $bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) $bindings[3]
                , (null != $bindings[1] ? ToolbarBinding.bind((View) $bindings[1]) : null)
                , (androidx.constraintlayout.widget.ConstraintLayout) $bindings[0]
        );
        // Clears the tag that mapBindings used on the root; the root view then holds this binding
        // under R.id.dataBinding.
        this.rootLayout.setTag(null);
        $root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply; clearing the flag ends the pending state.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 marks the binding as pending, and requestRebind schedules executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /** Variables are set through their own setters (the app calls those): every id is refused here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) { return false; }
}
