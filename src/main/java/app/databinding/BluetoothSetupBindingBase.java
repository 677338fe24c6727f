/*
 * Stores the consent screen's views for a data-binding subclass, which passes them in this
 * constructor's argument order. Every field is final and set once, and field names differ from
 * parameter names, so match arguments by position.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.Switch;

/**
 * Base class holding view references for its subclasses. localFieldCount is the number of
 * observable slots the subclass registers.
 */
public abstract class BluetoothSetupBindingBase
        extends ViewDataBinding {
    public static final int ID_NONE = 0;

    public final  Button mModifier;
    public final LinearLayout linearLayout;
    public final ToolbarBinding mIncludeView;
    public final Label mRoundedOverlay;
    public final ProgressBar progressBar;
    public final Switch switchView;
    public BluetoothSetupBindingBase(
            Object bindingComponent, View root,
            int localFieldCount,
            Button modifier, LinearLayout onClickListener, Label label, ToolbarBinding includeView, NestedScrollView roundedOverlay, Label loaderView, ProgressBar progressBar, Switch switchView) {
        super(bindingComponent, root, localFieldCount);
        mModifier = modifier;
        // linearLayout takes the parameter named onClickListener.
        linearLayout = onClickListener;
        mIncludeView = includeView;
        // mRoundedOverlay comes from loaderView; label and the NestedScrollView roundedOverlay are
        // accepted but not stored.
        mRoundedOverlay = loaderView;
        this.progressBar = progressBar;
        this.switchView = switchView;
    }
}
