/*
 * Abstract binding for a tabbed screen. The constructor keeps the included toolbar binding and the
 * tabs layout as public fields. The two tab items and the fragment container are accepted but not
 * stored, so they can be reached only through the root view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.philips.platform.uid.view.widget.UIDBasicTabItem;
import com.philips.platform.uid.view.widget.UIDTabsLayout;

public abstract class TabsLayoutBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;
    public final UIDTabsLayout tabsLayout;

    /**
     * Arguments are stored by position, so callers must follow this parameter order.
     */
    public TabsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.philips.platform.uid.view.widget.UIDBasicTabItem calendarTab
        , FragmentContainerView fragmentsContainer
        , ToolbarBinding toolbar
        , UIDTabsLayout tabsLayout
        , com.philips.platform.uid.view.widget.UIDBasicTabItem homeTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tabsLayout = tabsLayout;
    }


    public static final int DEFAULT_TAG = 0;
}
