/*
 * Concrete data binding for the heart-risk screen. The layout includes a bottom bar and a summary
 * layout as nested bindings in slots 1 and 2, and it maps the view pager and progress bar by id
 * into slots 3 and 4. A long of dirty flags records what changed: 0x1 the summary binding, 0x2 the
 * bottom bar, 0x4 a new view model and 0x8 a full invalidation. executeBindings consumes the
 * flags, updates the summary from the view model and then runs both nested bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.coaching.CoachingUiModel;
import com.philips.dreammapper.coaching.view.CustomSwipableViewPager;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

public class HeartRiskBinding extends HeartRiskBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;

    static {
        // Five slots, matching the count given to mapBindings; slot 0, the root, holds the two
        // includes, whose layout tags, slot indexes and layout resources are listed in matching
        // order.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0,
                new String[]{"bottom_bar_navigation", "heart_risk_feelings_summary_ui"},
                new int[]{1, 2},
                new int[]{R.layout.bottom_bar_navigation, R.layout.heart_risk_feelings_summary_ui});
    }

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.heartrisk_viewpager, 3);
        viewIds.put(R.id.progressBar, 4);
    }

    public long dirtyFlags;

    public HeartRiskBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private HeartRiskBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 leaves room for the two nested bindings, which arrive in onFieldChange
        // as local fields 0 (summary) and 1 (bottom bar).
        super(bindingComponent, root, 2, (DotNavigationBinding) bindings[1],
                (CustomSwipableViewPager) bindings[3], (FeedbackContentBinding) bindings[2],
                (ProgressBar) bindings[4]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Registers each nested binding as contained in this one so its changes are reported back
        // here; a missing include is skipped.
        if (bottomBarBinding != null) {
            setContainedBinding(bottomBarBinding);
        }

        if (heartRiskSummaryBinding != null) {
            setContainedBinding(heartRiskSummaryBinding);
        }
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending here, because executeBindings
        // runs both of them.
        if (bottomBarBinding.hasPendingBindings()) {
            return true;
        }
        if (heartRiskSummaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        bottomBarBinding.invalidateAll();
        heartRiskSummaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is set through this generic path.
        return false;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Only the two nested bindings arrive here. In each handler only fieldId 0 sets that
        // binding's bit and returns true to report the change, and any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeHeartRiskSummaryBinding((FeedbackContentBinding) object, fieldId);
            case 1:
                return onChangeBottomBarBinding((DotNavigationBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeartRiskSummaryBinding(FeedbackContentBinding HeartRiskSummaryBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBottomBarBinding(DotNavigationBinding BottomBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CoachingUiModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies listeners registered on this binding with property id 20 before scheduling the
        // rebind.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CoachingUiModel viewModel = this.viewModel;

        boolean viewModelHeartRiskOrFeelingsEmpty = false;
        java.lang.String viewModelHeartRiskOrFeelings = null;

        // 0xc covers 0x4 (new view model) and 0x8 (invalidateAll); a change in a nested binding
        // alone skips this block.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                viewModelHeartRiskOrFeelings = viewModel.heartRiskOrFeelings;
            }
            // Only an empty string counts as empty: "" hides the summary, while null, a null
            // viewModel or any text leaves it visible.
            viewModelHeartRiskOrFeelingsEmpty = viewModelHeartRiskOrFeelings != null ? viewModelHeartRiskOrFeelings.isEmpty() : false;
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModelHeartRiskOrFeelingsEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.heartRiskSummaryBinding.setFeedback(viewModel);

            this.heartRiskSummaryBinding.summaryView.setVisibility(((viewModelHeartRiskOrFeelingsEmpty) ? (View.GONE) : (View.VISIBLE)));
        }
        // Runs the nested bindings after this binding's own updates, whatever bits were set.
        executeBindingsOn(this.bottomBarBinding);
        executeBindingsOn(this.heartRiskSummaryBinding);
    }

}
