/*
 * Fills the feelings screen from a CoachingUiModel. mapBindings gathers five slots, two of which
 * are bindings of included layouts for the bottom bar and the feedback summary. setViewModel
 * stores the model and sets a dirty bit. On the next pass, executeBindings hands the model to the
 * summary binding, shows or hides its summary view by whether heartRiskOrFeelings is empty, and
 * then runs both child bindings. hasPendingBindings reports true while any bit in dirtyFlags is
 * set or either child has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.coaching.view.CustomSwipableViewPager;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

import app.coaching.CoachingUiModel;

public class FeelingsBinding extends FeelingsBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);

    static {
        // The root, slot 0, includes the bottom bar layout in slot 1 and the summary layout in
        // slot 2.
        includedLayouts.setIncludes(0, new String[]{"bottom_bar_navigation", "heart_risk_feelings_summary_ui"}, new int[]{1, 2}, new int[]{R.layout.bottom_bar_navigation, R.layout.heart_risk_feelings_summary_ui});
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.feelings_viewpager, 3);
        viewIdMap.put(R.id.progressBar, 4);
    }

    /**
     * Bit 0x1 marks a summary change, 0x2 a bottom bar change, 0x4 a new view model and 0x8 a full
     * invalidation.
     */
    public long dirtyFlags = -1L;

    public FeelingsBinding(DataBindingComponent bindingComponent, View view0) {
        this(bindingComponent, view0, ViewDataBinding.mapBindings(bindingComponent, view0, 5, includedLayouts, viewIdMap));
    }

    private FeelingsBinding(DataBindingComponent bindingComponent, View view0, Object[] bindings) {
        // Declares two observed fields, matching the two cases in onFieldChange.
        super(bindingComponent, view0, 2,
                (DotNavigationBinding) bindings[1], (CustomSwipableViewPager) bindings[3], (FeedbackContentBinding) bindings[2], (ProgressBar) bindings[4]);
        setContainedBinding(super.bottomBarNav);
        setContainedBinding(super.feelingsSummary);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view0.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that lands during this
            // pass sets fresh bits and leads to another pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        String viewModelHeartRiskOrFeelings = null;
        CoachingUiModel viewModelLocal = viewModel;


        // The label stays shown unless the text is empty.
        int viewModelHeartRiskOrFeelingsVisibility = View.VISIBLE;
        // 0xc combines the view model bit and the invalidation bit. When only a child's bit is
        // set, for example flags 0x1, the model work is skipped and only the two child passes run.
        if ((dirtyFlagsLocal & 0xcL) != 0) {
            if (viewModelLocal != null) {
                viewModelHeartRiskOrFeelings = viewModelLocal.heartRiskOrFeelings;
            }

            boolean viewModelHeartRiskOrFeelingsEmpty = false;
            if (viewModelHeartRiskOrFeelings != null) {
                viewModelHeartRiskOrFeelingsEmpty = viewModelHeartRiskOrFeelings.isEmpty();
            }

            if ((dirtyFlagsLocal & 0xcL) != 0) {
                if (viewModelHeartRiskOrFeelingsEmpty) {
                    dirtyFlagsLocal |= 0x20L;
                } else {
                    dirtyFlagsLocal |= 0x10L;
                }
            }

            // an empty text hides the label, a missing one leaves it shown
            if (viewModelHeartRiskOrFeelingsEmpty) {
                viewModelHeartRiskOrFeelingsVisibility = View.GONE;
            }
        }


        // The model is passed even when it is null, so the summary binding then receives null.
        // Example: setViewModel with an empty text reaches this point with flags 0x4 and sets the
        // summary view to GONE.
        if ((dirtyFlagsLocal & 0xcL) != 0) {
            super.feelingsSummary.setFeedback(viewModelLocal);
            super.feelingsSummary.summaryView.setVisibility(viewModelHeartRiskOrFeelingsVisibility);
        }

        // Child bindings run on every pass, after this binding's own updates.
        executeBindingsOn(super.bottomBarNav);
        executeBindingsOn(super.feelingsSummary);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the feelings summary and field 1 is the bottom bar; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeFeelingsSummary((FeedbackContentBinding) object, fieldId);
            case 1:
                return onChangeBottomBarNav((DotNavigationBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFeelingsSummary(FeedbackContentBinding feelingsSummary, int fieldId) {
        // Only whole-object notifications count; a single-property change returns false and sets
        // no bit.
        if (fieldId == com.philips.sleepmapper.root.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBottomBarNav(DotNavigationBinding bottomBarNav, int fieldId) {
        if (fieldId == com.philips.sleepmapper.root.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CoachingUiModel viewModel) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Observers of this binding are notified before the rebind is requested.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return (super.bottomBarNav.hasPendingBindings())
                || (super.feelingsSummary.hasPendingBindings());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any pending child and model bits. This loses
            // nothing, because 0x8 alone makes the next pass redo all the model work.
            dirtyFlags = 0x8L;
        }
        super.bottomBarNav.invalidateAll();
        super.feelingsSummary.invalidateAll();
        requestRebind();
    }

    /** The layout binds no variables, so none is taken. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
