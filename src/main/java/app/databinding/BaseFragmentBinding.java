/*
 * Abstract data-binding base for a fragment layout. Of the views handed to its constructor it
 * keeps only the included toolbar; subclasses parse that toolbar and pass it up, and the rest goes
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class BaseFragmentBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final ToolbarBinding includedLayout;

    public BaseFragmentBinding(Object bindingComponent, View root,
                               int localFieldCount, ToolbarBinding includedLayout, FragmentContainerView containerView) {
        super(bindingComponent, root, localFieldCount);
        this.includedLayout = includedLayout;
    }

}
