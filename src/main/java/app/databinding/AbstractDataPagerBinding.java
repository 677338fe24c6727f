/*
 * Base binding for a pager layout that exposes its ViewPager2 as a public final field, which a
 * generated subclass fills from the views it looks up in the inflated root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.philips.platform.uid.view.widget.Label;

public abstract class AbstractDataPagerBinding extends ViewDataBinding {
   public final ViewPager2 pager;

   public AbstractDataPagerBinding(Object bindingComponent, View root, int localFieldCount, Label titleLabel, ViewPager2 pager) {
      super(bindingComponent, root, localFieldCount);
      this.pager = pager;
   }
}
