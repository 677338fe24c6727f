package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.philips.sleepmapper.root.R;

/**
 * Binding for a card with a title and a navigation icon and no variables, so nothing but the
 * initial flag marks it dirty.
 */
public class CoachingTabBinding extends MaterialCardBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The values are indices into the array from mapBindings and must match the casts in the private
        // constructor: 1 is the title, 2 the icon and 0 the root card.
        sViewsWithIds.put(R.id.coaching_tab_title, 1);
        sViewsWithIds.put(R.id.coaching_navigation_icon, 2);
    }

    public long dirtyFlags;

    public CoachingTabBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root card plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CoachingTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0],
                (ImageView) bindings[2],
                (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only flag ever set here; hasPendingBindings stays true until executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /** The layout has no variables: every id is refused. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object o, int fieldId) {
        return false;
    }
}
