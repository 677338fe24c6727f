package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.philips.platform.uid.view.widget.Label;
import binding.RootViewProvider;

/**
 * A plain view holder, not a ViewDataBinding: it has no dirty tracking or rebinding, and every
 * field is fixed at construction.
 */
public final class ViewPagerLayoutBinding implements RootViewProvider {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Label titleLabel;
    @NonNull
    public final Label subtitleLabel;
    @NonNull
    public final ToolbarBinding includedLayout;
    @NonNull
    public final Label descriptionLabel;
    @NonNull
    public final ViewPager viewPager;

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * The two guideline views are accepted but not kept as fields.
     */
    public ViewPagerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Label titleLabel,
            @NonNull Label subtitleLabel, @NonNull ToolbarBinding includedLayout,
            @NonNull Label descriptionLabel, @NonNull View guidelineLeftMargin,
            @NonNull View guidelineRightMargin, @NonNull ViewPager viewPager) {
        this.root = rootView;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.includedLayout = includedLayout;
        this.descriptionLabel = descriptionLabel;
        this.viewPager = viewPager;
    }
}
