/*
 * Abstract base for a tabbed layout's binding. Of the views handed to its constructor it keeps
 * only the tabs layout, and the component, root and field count go on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.philips.platform.uid.view.widget.UIDBasicTabItem;
import com.philips.platform.uid.view.widget.UIDTabsLayout;

public abstract class TabsBindingBase extends ViewDataBinding {
    public final UIDTabsLayout tabsLayout;
    public static final int DEFAULT_INDEX = 0;

    public TabsBindingBase(Object bindingComponent, View root, int localFieldCount, UIDBasicTabItem firstTab, UIDBasicTabItem secondTab,
                           FragmentContainerView containerView, UIDTabsLayout tabsLayout, UIDBasicTabItem thirdTab) {
        super(bindingComponent, root, localFieldCount);
        this.tabsLayout = tabsLayout;
    }

}
