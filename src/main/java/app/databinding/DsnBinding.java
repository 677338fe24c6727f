/*
 * Binds a pager screen: a scroll area with scanning dialog labels plus a warning image and label,
 * a view pager with dot navigation, and a button row with dismiss and scan buttons. No view is
 * driven by data. The constructor collects the 11 views into typed fields, stores itself on the
 * root and schedules a pass that only resets the dirty flag. setVariable refuses every id, and
 * onFieldChange never asks for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.DotNavigationIndicator;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

public class DsnBinding extends PagerLayoutBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at first, so a pending pass is reported until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.scrollVwPwd, 1);
        sViewsWithIds.put(R.id.scanning_dialog_label, 2);
        sViewsWithIds.put(R.id.scanning_dialog_text, 3);
        sViewsWithIds.put(R.id.add_device_warning_image, 4);
        sViewsWithIds.put(R.id.add_device_warning_label, 5);
        sViewsWithIds.put(R.id.dsn_viewpager, 6);
        sViewsWithIds.put(R.id.dsn_dot_navigator, 7);
        sViewsWithIds.put(R.id.dsn_button_layout, 8);
        sViewsWithIds.put(R.id.dsn_dismiss_button, 9);
        sViewsWithIds.put(R.id.dsn_scan_button, 10);
    }

    public DsnBinding(DataBindingComponent dataBindingComponent, View view) {
        // The count 11 is the size of the views array: the root at slot 0 and the ten views listed
        // in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, sViewsWithIds));
    }

    private DsnBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Slot 0 is the root ConstraintLayout and is passed as the container field. The order of
        // the casts must match the parent constructor's parameters.
        super(dataBindingComponent, view, 0, (AppCompatImageView) views[4], (Label) views[5], (ConstraintLayout) views[0], (LinearLayout) views[8], (Button) views[9], (DotNavigationIndicator) views[7], (Button) views[10], (ViewPager) views[6], (Label) views[2], (Label) views[3], (ScrollView) views[1]);
        // Clears the root's layout tag now that mapBindings has located the views.
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 keeps hasPendingBindings() true until the scheduled pass clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }
}
