/*
 * View binding for the troubleshooting fragment's layout. It holds the root ConstraintLayout, a
 * progress bar and a recycler view, each non-null and set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.platform.uid.view.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class TroubleshootingFragmentBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @Override
  public View getRoot() {
    // The root is returned as a plain View, which the host attaches as the fragment's content.
    return rootView;
  }

  public TroubleshootingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
