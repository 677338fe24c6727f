/*
 * Inflates the details list row and binds it by looking up each required child by id, throwing a
 * NullPointerException that names the first id it cannot find. The root ConstraintLayout serves as
 * both rootView and container, and the key and value labels are kept as fields. The LinearLayout
 * and header shadow must exist for binding to succeed, but they are not stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import androidx.viewbinding.ViewBindings;

public final class DetailsSectionItemBinding implements androidx.viewbinding.ViewBinding {
   public final ConstraintLayout rootView;
   public final ConstraintLayout container;
   public final Label keyLabel;
   public final Label valueLabel;

   public DetailsSectionItemBinding(ConstraintLayout rootView, ConstraintLayout container, Label keyLabel, Label valueLabel, LinearLayout linearLayout, View headerShadow) {
      this.rootView = rootView;
      this.container = container;
      this.keyLabel = keyLabel;
      this.valueLabel = valueLabel;
   }

   public static DetailsSectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with false and adding the view afterwards makes root the row itself, because
      // inflate with true would return the parent instead; parent must be non-null when
      // attachToParent is true.
      View root = inflater.inflate(R.layout.details_section_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) root;
      // missingId always holds the id currently being looked up, so a null result reports that
      // view. For example, if the key label is found but the value label is missing, the message
      // names lb_detail_list_value.
      int missingId = R.id.lb_detail_list_key;
      Label keyLabel = (Label) ViewBindings.findChildViewById(root, R.id.lb_detail_list_key);
      if (keyLabel != null) {
         missingId = R.id.lb_detail_list_value;
         Label valueLabel = (Label) ViewBindings.findChildViewById(root, R.id.lb_detail_list_value);
         if (valueLabel != null) {
            missingId = R.id.linearlayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.linearlayout);
            if (linearLayout != null) {
               missingId = R.id.view_header_shadow;
               View headerShadow = ViewBindings.findChildViewById(root, R.id.view_header_shadow);
               if (headerShadow != null) {
                  return new DetailsSectionItemBinding(layout, layout, keyLabel, valueLabel, linearLayout, headerShadow);
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
