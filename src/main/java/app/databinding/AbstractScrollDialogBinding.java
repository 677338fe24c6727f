package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;

public abstract class AbstractScrollDialogBinding extends ViewDataBinding {
    public final Button actionButton;

    public static final int DEFAULT_ID = 0;

    public final Label labelSubtitle;

    public final Label titleLabel;

    /**
     * Only the parameter named label (stored as labelSubtitle), titleLabel and the last button
     * (stored as actionButton) are kept. The cancel and close buttons and the other views are not stored.
     */
    public AbstractScrollDialogBinding(Object bindingComponent, View root, int localFieldCount, Button cancelButton, Button closeButton, NestedScrollView nestedScrollView, Label labelDescription, Label labelFooter, AppCompatImageView headerIcon, Label label, Label titleLabel, Button button) {
        super(bindingComponent, root, localFieldCount);
        this.labelSubtitle = label;
        this.titleLabel = titleLabel;
        this.actionButton = button;
    }
}
