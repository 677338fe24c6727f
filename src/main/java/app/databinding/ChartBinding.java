/*
 * Plain view binding for a chart screen. It holds a RelativeLayout root and the chart surface
 * inside it, both fixed at construction, and getRoot returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixvevio.charting.visuals.IxveVioSurface;

import androidx.viewbinding.ViewBinding;

  public final class ChartBinding implements ViewBinding {
    public final RelativeLayout root;

    public final IxveVioSurface chartSurface;

    @Override public View getRoot() {
      return root;
    }

    public ChartBinding(
        RelativeLayout rootView,
        IxveVioSurface chartSurface) {
      this.root = rootView;
      this.chartSurface = chartSurface;
    }

}
