/*
 * Binds the event details layout onto the InfoItemBinding fields. mapBindings collects eight
 * slots: the root in slot 0 and seven views found through viewIdMap. With no variables or observed
 * fields it keeps only a dirty flag, which invalidateAll sets to 1 along with a rebind request and
 * executeBindings resets to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

public class EventDetailsBinding extends InfoItemBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.top_arrow, 1);
        viewIdMap.put(R.id.detail_date_range_text, 2);
        viewIdMap.put(R.id.info_top, 3);
        viewIdMap.put(R.id.details_header_band, 4);
        viewIdMap.put(R.id.event_type, 5);
        viewIdMap.put(R.id.event_number, 6);
        viewIdMap.put(R.id.event_score, 7);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1L;

    public EventDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view0) {
        this(bindingComponent, view0, ViewDataBinding.mapBindings(bindingComponent, view0, 8, null, viewIdMap));
    }

    private EventDetailsBinding(DataBindingComponent bindingComponent, View view0, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. For example, slot 2,
        // the date range label, comes first and the root from slot 0 comes second.
        super(bindingComponent, view0, 0,
                (Label) bindings[2],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[4],
                (Label) bindings[6],
                (Label) bindings[7],
                (Label) bindings[5],
                (ImageView) bindings[3],
                (ImageView) bindings[1]);
        // Clears the tag this view carries from the layout before the root is tagged with this
        // binding.
        this.leftLayout.setTag(null);
        view0.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout binds no variables, so none is taken. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
