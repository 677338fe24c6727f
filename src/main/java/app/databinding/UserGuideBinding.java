/*
 * A plain view binding for the user guide screen. inflate builds the layout, looks up the toolbar
 * container, the progress bar and the PDF pager by id, and returns a binding holding them. Lookups
 * run in a fixed order and stop at the first view not found, which is then named in a
 * NullPointerException. This binding keeps no dirty state and does no rebinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

@SuppressWarnings("unchecked")
public final class UserGuideBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ToolbarBinding headerBinding;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ViewPager2 pdfPager;


    public UserGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding headerBinding,
                            @NonNull ProgressBar progressBar, @NonNull ViewPager2 pdfPager) {
        this.root = rootView;
        this.headerBinding = headerBinding;
        this.progressBar = progressBar;
        this.pdfPager = pdfPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static UserGuideBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view afterwards, so root is the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.fragment_user_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id holds the view that was looked up last, for the error message
        int id;
        id = R.id.container_header_user_guide;
        // findChildViewById searches the root's subtree, not just its direct children.
        View containerHeaderUserGuide = ViewBindings.findChildViewById(root, id);
        if (containerHeaderUserGuide != null) {
            // Wraps the container in its own ToolbarBinding before the next lookup.
            ToolbarBinding headerBinding = ToolbarBinding.bind(containerHeaderUserGuide);
            id = R.id.pb_loading_user_guide;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
            if (progressBar != null) {
                id = R.id.vp_user_guide_pdf;
                ViewPager2 pdfPager = (ViewPager2) ViewBindings.findChildViewById(root, id);
                if (pdfPager != null) {
                    // The cast assumes the layout root is a ConstraintLayout.
                    return new UserGuideBinding((ConstraintLayout) root, headerBinding,
                            progressBar, pdfPager);
                }
            }
        }
        // If only the pager is missing, id still holds vp_user_guide_pdf here, and getResourceName
        // turns it into a readable resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
