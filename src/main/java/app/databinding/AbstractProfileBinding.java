/*
 * Abstract data binding for a screen with a toolbar, a notification banner, a circular progress
 * bar and a RecyclerView. ProfileBindingImpl resolves these views and passes them to the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.UIDNotificationBarBanner;

public abstract class AbstractProfileBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;
    /**
     * Null when the layout had no toolbar include, since ProfileBindingImpl binds it only if that
     * view was found.
     */
    public final ToolbarBinding toolbar;

    public final UIDNotificationBarBanner notificationbanner;

    public final ProgressBar progressCircular;
    public final RecyclerView rvProfileScreen;


    public AbstractProfileBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding toolbarBinding, UIDNotificationBarBanner notificationBarBanner, ProgressBar progressBar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbarBinding;
        this.notificationbanner = notificationBarBanner;
        this.progressCircular = progressBar;
        this.rvProfileScreen = recyclerView;
    }
}
