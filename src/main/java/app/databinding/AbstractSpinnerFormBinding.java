/*
 * Base binding for a form with three spinners, two text inputs, a submit button and title,
 * subtitle and footer labels, which a generated subclass passes up from its view lookup. Only
 * these nine views are kept as fields; the two LinearLayouts and the remaining labels passed in
 * are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.EditText;
import com.philips.platform.uid.view.widget.Label;

public abstract class AbstractSpinnerFormBinding extends ViewDataBinding {
   public static final int DEFAULT_VARIANT = 0;
   public final Label footerLabel;
   public final EditText firstInput;
   public final AppCompatSpinner firstSpinner;
   public final EditText secondInput;
   public final AppCompatSpinner secondSpinner;
   public final AppCompatSpinner thirdSpinner;
   public final Label subtitleLabel;
   public final Button submitButton;
   public final Label titleLabel;

   /**
    * Arguments are positional and several share a type, so swapping two Label or AppCompatSpinner
    * arguments still compiles but binds the wrong view; of the seven labels passed, titleLabel,
    * subtitleLabel and footerLabel are the first, third and seventh.
    */
   public AbstractSpinnerFormBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, AppCompatSpinner firstSpinner, LinearLayout firstLayout, EditText firstInput, EditText secondInput, Label titleLabel, Label label1, Label subtitleLabel, Label label3, Label label4, Label label5, Label footerLabel, LinearLayout secondLayout, AppCompatSpinner secondSpinner, AppCompatSpinner thirdSpinner) {
      super(bindingComponent, root, localFieldCount);
      this.submitButton = submitButton;
      this.firstSpinner = firstSpinner;
      this.firstInput = firstInput;
      this.secondInput = secondInput;
      this.titleLabel = titleLabel;
      this.subtitleLabel = subtitleLabel;
      this.footerLabel = footerLabel;
      this.secondSpinner = secondSpinner;
      this.thirdSpinner = thirdSpinner;
   }
}
