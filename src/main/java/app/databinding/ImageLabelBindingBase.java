/*
 * Abstract base for a binding made of an icon and a label. The constructor passes only the
 * component, root and observed-field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;

public abstract class ImageLabelBindingBase extends ViewDataBinding {

    public ImageLabelBindingBase(Object bindingComponent, View root, int localFieldCount,
                                 AppCompatImageView imgvwConfirmPwdError, Label tvConfirmPwdErrMsg) {
        super(bindingComponent, root, localFieldCount);
    }

}
