/*
 * Holds the views of a tabbed screen for data binding: a TabLayout, a ThreeViewLayoutHolder, a
 * notification banner and a progress bar. The constructor stores them once, after ViewDataBinding
 * receives the binding component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.TabLayout;
import com.philips.platform.uid.view.widget.UIDNotificationBarBanner;
import com.philips.platform.uid.view.widget.UIDTabItem;

public abstract class TabsBinding extends ViewDataBinding {

    public static final int defaultIndex = 0;
    public final TabLayout tabLayout;
    public final ThreeViewLayoutHolder includedContent;
    public final UIDNotificationBarBanner bannerView;
    public final com.philips.platform.uid.view.widget.ProgressBar progressBar;

    public TabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , ThreeViewLayoutHolder includedContent
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        , UIDNotificationBarBanner bannerView
        , com.philips.platform.uid.view.widget.ProgressBar progressBar
        , UIDTabItem apneaTab
        , UIDTabItem equipmentTab
        , UIDTabItem therapyTab) {
        // Each field takes the constructor argument of the same name unchanged, so a null view
        // gives a null field.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.includedContent = includedContent;
        this.bannerView = bannerView;
        this.progressBar = progressBar;
    }
}
