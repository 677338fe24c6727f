package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.remote.model.RemoteControlUiModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.UIDNotificationBarBanner;

/**
 * Abstract binding base for the remote control screen. It keeps final references to the app bar,
 * toolbar, buttons, labels, pager, layouts and notification banner, plus the included layout's
 * binding. It also holds two bindable model fields that the concrete binding's setters assign. The
 * constructor receives every view of the layout in order but stores only some. Two fields are
 * aliases of the same objects. Screen code can reach the included layout through includedLayout,
 * controls or getIncludedLayout, and all three return one binding object.
 */
public abstract class RemoteControlBindingBase extends ViewDataBinding {
    @NonNull
    public final UIDNotificationBarBanner notificationBanner;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Label titleLabel;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final Label detailLabel;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Label statusLabel;

    @NonNull
    public final Label footerLabel;

    /**
     * Also exposed as controls and through getIncludedLayout; all three are the same reference.
     */
    @NonNull
    public final RemoteControlUiBindingBase includedLayout;

    /** The settings include under the names the home screen's callbacks use (controls, getIncludedLayout()). */
    public final RemoteControlUiBindingBase controls;

    /**
     * Returns the same object as the controls field.
     */
    public RemoteControlUiBindingBase getIncludedLayout() {
        return includedLayout;
    }

    @NonNull
    public final Label bottomLabel;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Filled from the constructor parameter named safetySubtitleLabel, not subtitleLabel.
     */
    @NonNull
    public final Label hintLabel;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Bindable fields are assigned by the concrete binding's setters; both setters accept null.
     */
    @Bindable
    public RemoteControlViewModel mViewModel;

    @Bindable
    public RemoteControlUiModel mModel;

    /**
     * Parameter order is fixed and positional. Many neighbouring parameters share a type (Label,
     * AppCompatImageView, ConstraintLayout, LinearLayout), so swapping two compiles but binds the
     * wrong view. logoImage comes from its own parameter, not titleImage or shareImage.
     */
    public RemoteControlBindingBase(Object _bindingComponent, View _root, int _localFieldCount, @NonNull AppBarLayout appBar, @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull LinearLayout titleLayout, @NonNull Label titleLabel, @NonNull AppCompatImageView titleImage, @NonNull Label detailLabel, @NonNull ConstraintLayout contentLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull LinearLayout bottomLayout, @NonNull Label bottomLabel, @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatImageView shareImage, @NonNull Label footerLabel, @NonNull ConstraintLayout rootLayout, @NonNull Group bottomGroup, @NonNull RemoteControlUiBindingBase includedLayout, @NonNull UIDNotificationBarBanner notificationBanner, @NonNull AppCompatImageView logoImage, @NonNull AppCompatImageView tilesArrowRight, @NonNull Toolbar toolbar, @NonNull NestedScrollView nestedScrollView, @NonNull Label safetySubtitleLabel, @NonNull Label statusLabel, @NonNull Label subtitleLabel, @NonNull ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleLabel = titleLabel;
        this.detailLabel = detailLabel;
        this.contentLayout = contentLayout;
        this.statusLabel = statusLabel;
        this.footerLabel = footerLabel;
        this.rootLayout = rootLayout;
        this.includedLayout = includedLayout;
        // controls is the same binding as includedLayout, not a separate include.
        this.controls = includedLayout;
        this.notificationBanner = notificationBanner;
        this.logoImage = logoImage;
        this.toolbar = toolbar;
        // hintLabel is the view passed as safetySubtitleLabel.
        this.hintLabel = safetySubtitleLabel;
        this.bottomLabel = bottomLabel;
        this.pager = pager;
    }

    public abstract void setViewModel(@Nullable RemoteControlViewModel viewModel);

    public abstract void setModel(@Nullable RemoteControlUiModel model);

    public static final int sDefaultFlags = 0;
}
