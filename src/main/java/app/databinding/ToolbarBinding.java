/*
 * Plain view binding for a toolbar include. bind looks up six required children of the given root
 * and builds the binding, or fails with a NullPointerException that names the first missing view.
 * The constructor also copies the title label and the back button into alias fields, and getters
 * return the same views, so callers can use either name.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnNavigationBack;
    public final AppCompatImageView btnNavigationShare;
    public final View headerShadow;
    public final AppCompatImageView infoIcon;
    public final Button skipButton;
    public final Label tvTitleToolbar;


    @Override
    public View getRoot() {
        return this.rootView;
    }

    /** The back button under the name the Kotlin screens read it by. */
    public AppCompatImageView getBackButton() {
        return btnNavigationBack;
    }

    /** The title under the name the Kotlin screens read it by. */
    public Label getTitle() {
        return tvTitleToolbar;
    }

    public ToolbarBinding(ConstraintLayout rootView, AppCompatImageView btnNavigationBack, AppCompatImageView btnNavigationShare, AppCompatImageView infoIcon, Button skipButton, Label tvTitleToolbar, View headerShadow) {
        this.rootView = rootView;
        this.btnNavigationBack = btnNavigationBack;
        this.btnNavigationShare = btnNavigationShare;
        this.infoIcon = infoIcon;
        this.skipButton = skipButton;
        this.tvTitleToolbar = tvTitleToolbar;
        this.headerShadow = headerShadow;
        // Aliases: title and titleText refer to the same Label as tvTitleToolbar, and backButton
        // to the same view as btnNavigationBack.
        this.title = tvTitleToolbar;
        this.titleText = tvTitleToolbar;
        this.backButton = btnNavigationBack;
    }

    /** The names other screens' versions use for the title label and the back button. */
    public final Label title;
    public final Label titleText;
    public final AppCompatImageView backButton;


    /**
     * The view must be a ConstraintLayout, or the final cast throws a ClassCastException.
     * ViewBindings.findChildViewById searches below the view, not the view itself.
     */
    public static ToolbarBinding bind(View view) {
        // Tracks the id of the view being looked up, for the error message.
        int id = R.id.btn_navigation_back;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_navigation_back);
        // Lookups run in a fixed order and stop at the first null, so id names that view. Example:
        // with the back and share buttons present but no info icon, id is R.id.info_icon when the
        // nested checks fall through.
        if (backButton != null) {
            id = R.id.btn_navigation_share;
            AppCompatImageView shareButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_navigation_share);
            if (shareButton != null) {
                id = R.id.info_icon;
                AppCompatImageView infoIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.info_icon);
                if (infoIcon != null) {
                    id = R.id.skip_button;
                    Button button = (Button) ViewBindings.findChildViewById(view, R.id.skip_button);
                    if (button != null) {
                        id = R.id.tv_title_toolbar;
                        Label label = (Label) ViewBindings.findChildViewById(view, R.id.tv_title_toolbar);
                        if (label != null) {
                            id = R.id.view_header_shadow;
                            View headerShadow = ViewBindings.findChildViewById(view, R.id.view_header_shadow);
                            if (headerShadow != null) {
                                return new ToolbarBinding((ConstraintLayout) view, backButton, shareButton, infoIcon, button, label, headerShadow);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id in its full package:type/entry form, which is appended to
        // the error message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
