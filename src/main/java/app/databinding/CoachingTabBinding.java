package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
        // The values are indices into the array from t and must match the casts in the private
        // constructor: 1 is the title, 2 the icon and 0 the root card.
        sViewsWithIds.put(R.id.coaching_tab_title, 1);
        sViewsWithIds.put(R.id.coaching_navigation_icon, 2);
    }

    public long dirtyFlags;

    public CoachingTabBinding(androidx.databinding.f_2 bindingComponent, View root) {
        // Three slots: the root card plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.t(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CoachingTabBinding(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0],
                (ImageView) bindings[2],
                (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        q();
    }

    @Override
    public void j() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean n() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void q() {
        synchronized (this) {
            // This is the only flag ever set here; n stays true until j clears it.
            dirtyFlags = 0x1L;
        }
        G();
    }

    @Override
    public boolean w(int i, Object o, int fieldId) {
        return false;
    }
}
