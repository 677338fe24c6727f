/*
 * Abstract data-binding base for the heart-risk screen: it stores the two included bindings, the
 * view pager and the progress bar handed in by the generated subclass. It declares setViewModel,
 * through which that subclass keeps viewModel and schedules a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.coaching.CoachingUiModel;
import com.philips.dreammapper.coaching.view.CustomSwipableViewPager;
import com.philips.platform.uid.view.widget.ProgressBar;

public abstract class HeartRiskBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final DotNavigationBinding bottomBarBinding;
    public final CustomSwipableViewPager viewPager;
    public final FeedbackContentBinding heartRiskSummaryBinding;
    public final ProgressBar progressBar;

    /**
     * Read by HeartRiskBinding.executeBindings; assign it through setViewModel, since a direct
     * write sets no dirty flag and triggers no rebind.
     */
    public CoachingUiModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public HeartRiskBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                DotNavigationBinding bottomBarBinding, CustomSwipableViewPager viewPager,
                                FeedbackContentBinding heartRiskSummaryBinding, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);

        this.bottomBarBinding = bottomBarBinding;
        this.viewPager = viewPager;
        this.heartRiskSummaryBinding = heartRiskSummaryBinding;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(CoachingUiModel viewModel);

}
