/*
 * Binds the achievement card layout to its views without any variables. The static table puts
 * three id'd views in slots 1 to 3 of the four-slot array from mapBindings, and slot 0, the root
 * card, goes to the base as cardView. invalidateAll sets the only dirty bit and requests a rebind.
 * executeBindings just clears that bit because nothing is bound, and hasPendingBindings reports
 * true until it does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

public class AchievementBinding extends AchievementBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_color_band, 1);
        sViewsWithIds.put(R.id.achievement_title, 2);
        sViewsWithIds.put(R.id.achievement_date, 3);
    }


    public AchievementBinding(DataBindingComponent component, View view) {
        // Four slots: the root plus the three ids in sViewsWithIds; the private constructor casts
        // each slot to its view type.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private AchievementBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (Label) bindings[3], (Label) bindings[2], (View) bindings[1], (MaterialCardView) bindings[0]);
        this.cardView.setTag(null);
        // Tags the root so the binding can later be looked up from its view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }



    /**
     * @inheritDoc
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /** The layout has no variables: every id is refused. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public long mDirtyFlags = -1;

}
