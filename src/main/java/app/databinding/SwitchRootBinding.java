/*
 * Wraps the section error row layout. inflate() loads the layout, adds it to the parent when
 * asked, and keeps the root ConstraintLayout as rootView and the error label as childView, with
 * rootLayout left null and layoutId set to 0. getRoot() and getLayout() return rootView for every
 * layoutId.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SwitchRootBinding implements androidx.viewbinding.ViewBinding {
   public final int layoutId;
   public final ConstraintLayout rootView;
   public final Object rootLayout;
   public final Object childView;

   public SwitchRootBinding(ConstraintLayout layout, Object rootLayout, View childView, int id) {
      this.layoutId = id;
      this.rootView = layout;
      this.rootLayout = rootLayout;
      this.childView = childView;
   }

   public ConstraintLayout getLayout() {
      switch (this.layoutId) {
          case 0: return this.rootView;
          default: return this.rootView;
      }
   }

   /**
    * Inflates section_error_item (the device details list's error row): its label is childView.
    */
   public static SwitchRootBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(com.philips.sleepmapper.root.R.layout.section_error_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // findViewById returns null instead of throwing when the label id is absent, so childView
      // can be null; the root must be a ConstraintLayout or the cast throws.
      return new SwitchRootBinding((ConstraintLayout) root, null, root.findViewById(com.philips.sleepmapper.root.R.id.lb_section_error), 0);
   }

   @Override
   public View getRoot() {
      switch (this.layoutId) {
          case 0: return this.getLayout();
          default: return this.getLayout();
      }
   }
}
