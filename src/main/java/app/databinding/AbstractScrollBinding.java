/*
 * Base binding for a scrolling screen built from three included card bindings, kept as sectionOne,
 * sectionTwo and sectionThree; the three labels and the ScrollView passed to the constructor are
 * not kept as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;

public abstract class AbstractScrollBinding extends ViewDataBinding {
   public static final int DEFAULT_VARIANT = 0;
   public final MaterialCardBinding sectionOne;
   public final MaterialCardBinding sectionThree;
   public final MaterialCardBinding sectionTwo;

   /**
    * Sections are assigned by parameter position, so a subclass must pass them in the order one,
    * two, three, whatever order the fields are declared in.
    */
   public AbstractScrollBinding(Object bindingComponent, View root, int localFieldCount, Label firstLabel, Label secondLabel, Label thirdLabel, MaterialCardBinding sectionOne, MaterialCardBinding sectionTwo, MaterialCardBinding sectionThree, ScrollView scrollView) {
      super(bindingComponent, root, localFieldCount);
      this.sectionOne = sectionOne;
      this.sectionTwo = sectionTwo;
      this.sectionThree = sectionThree;
   }
}
