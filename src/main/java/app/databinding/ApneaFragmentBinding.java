/*
 * View binding for a screen with a recycler view, a progress bar and an included toolbar. getRoot
 * returns the root constraint layout. Each view is kept in a final field exactly as the
 * constructor receives it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.platform.uid.view.widget.ProgressBar;

public final class ApneaFragmentBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ToolbarBinding includedToolbar;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * No argument is checked for null here, so a null view stays null in its field.
     */
    public ApneaFragmentBinding(ConstraintLayout rootLayout, ConstraintLayout progressRecycler, ProgressBar progressBar, RecyclerView recyclerView, ToolbarBinding includedToolbar) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.includedToolbar = includedToolbar;
    }
}
