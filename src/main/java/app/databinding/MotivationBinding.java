/*
 * Binds the motivation screen, made of a view pager, a progress bar and two included layouts, to a
 * CoachingUiModel page state. The header include is a DotNavigationBinding and the footer include
 * a FeedbackFragmentBinding. Both are observed, and invalidation and pending checks reach into
 * them. setPageState and the include change callbacks only set bits in mDirtyFlags.
 * executeBindings takes and clears those bits, hands the state to the footer, and shows or hides
 * the footer's summary view depending on heartRiskOrFeelings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.coaching.CoachingUiModel;
import com.philips.dreammapper.coaching.view.CustomSwipableViewPager;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

public class MotivationBinding
        extends MotivationBaseBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES =
                new ViewDataBinding.IncludedLayouts(
                        5
                );
        // Slot 0, the root, includes two layouts whose bindings go to slots 1 and 2. The
        // constructor casts these to the header and footer bindings.
        INCLUDES.setIncludes(
                0,
                new String[] {
                        "bottom_bar_navigation",
                        "coaching_summary_ui"
                },
                new int[] {
                        1,
                        2
                },
                new int[] {
                        R.layout.bottom_bar_navigation,
                        R.layout.coaching_summary_ui
                }
        );
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.motivation_viewpager, 3);
        VIEW_IDS.put(R.id.progressBar, 4);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public MotivationBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private MotivationBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local field ids: 0 for the footer and 1 for the header, as used
        // in onFieldChange.
        super(
                bindingComponent,
                root,
                2,
                (DotNavigationBinding) bindings[1]
                , (FeedbackFragmentBinding) bindings[2]
                , (CustomSwipableViewPager) bindings[3]
                , (ProgressBar) bindings[4]


        );
        // Registers both includes so their changes reach onFieldChange.
        setContainedBinding(this.headerInclude);
        setContainedBinding(this.footerInclude);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.philips.sleepmapper.root.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((this.mDirtyFlags) != (0)) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 footer changed, 0x2 header changed, 0x4 page state set, 0x8 full rebind.
            // Only 0x8 is assigned here, and mask 0xc includes it, so the footer is rebound on a
            // full pass.
            this.mDirtyFlags = 0x8L;
        }
        headerInclude.invalidateAll();
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Unknown local ids return false and leave the flags unchanged.
        switch (localFieldId) {
            case 0:
                return onChangeFooterInclude((FeedbackFragmentBinding) object, fieldId);
            case 1:
                return onChangeHeaderInclude((DotNavigationBinding) object, fieldId);
            default:
        }
        return false;
    }

    private boolean onChangeFooterInclude(
            FeedbackFragmentBinding FooterInclude, int fieldId) {
        // Only fieldId 0 sets bit 0x1. That bit is outside mask 0xc, so a footer change is applied
        // only through executeBindingsOn below.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderInclude(
            DotNavigationBinding HeaderInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a change arriving during the pass is
            // kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final CoachingUiModel state = this.mPageState;
        int footerVisibility = 0;
        java.lang.String footerText = null;

        // 0xc covers a page state set (0x4) or a full rebind (0x8). Header or footer changes alone
        // (0x1, 0x2) skip this block.
        if ((dirtyFlags & 0xcL) != 0) {

            if ((state) != (null)) {
                footerText = state.heartRiskOrFeelings;
            }


            // footerTextEmpty stays false for a null state or null text, so only an empty string
            // hides the summary. An empty string gives GONE; null or "x" gives VISIBLE.
            boolean footerTextEmpty = false;
            if (footerText != null) {
                footerTextEmpty = footerText.isEmpty();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (footerTextEmpty) {

                    dirtyFlags |= 0x20L;
                } else {

                    dirtyFlags |= 0x10L;
                }
            }

            footerVisibility = footerTextEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // A null state is passed through unchanged.
            this.footerInclude.setFeedback(state);

            this.footerInclude.summaryView.setVisibility(footerVisibility);
        }

        // Runs the includes' own pending updates after this binding's.
        executeBindingsOn(headerInclude);
        executeBindingsOn(footerInclude);
    }

    @Override
    public void setPageState(CoachingUiModel pageState) {
        // Unlike the includes, the state is not registered with updateRegistration. A rebind
        // follows only from calls here or from invalidateAll.
        this.mPageState = pageState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /** The layout binds the page state variable (id 20); no other variable is taken. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 20) {
            setPageState((CoachingUiModel) variable);
            return true;
        }
        return false;
    }
}
