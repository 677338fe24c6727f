/*
 * Binds the main tab screen: a tab layout with three tab items, a fragment container, a progress
 * bar, a notification banner and a title bar. The constructor maps nine slots, turns the title
 * slot into a holder through bindContainerTitle, and invalidates. With no variables or observed
 * fields, executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.TabLayout;
import com.philips.platform.uid.view.widget.UIDNotificationBarBanner;
import com.philips.platform.uid.view.widget.UIDTabItem;
import com.philips.sleepmapper.root.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the main tab screen. It has no variables. The title bar is converted into a ThreeViewLayoutHolder
 * instead of being stored as a raw view.
 */
public class MainTabBinding
        extends TabsBinding {
    /**
     * Slot indexes for the constructor; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.container_title, 1);
        VIEW_IDS.put(R.id.bottom_tab_layout, 2);
        VIEW_IDS.put(R.id.tab_item_dashboard, 3);
        VIEW_IDS.put(R.id.tab_item_coaching, 4);
        VIEW_IDS.put(R.id.tab_item_learn, 5);
        VIEW_IDS.put(R.id.fragmentContainerView, 6);
        VIEW_IDS.put(R.id.progressBar, 7);
        VIEW_IDS.put(R.id.notificationbanner, 8);
    }


    public MainTabBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids in VIEW_IDS, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private MainTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, slot 4
        // (tab_item_coaching) is passed before slot 3 (tab_item_dashboard).
        super(bindingComponent, root, 0
                , (TabLayout) bindings[2]
                , bindContainerTitle(bindings[1]),
                (FragmentContainerView) bindings[6]
                , (UIDNotificationBarBanner) bindings[8]
                , (ProgressBar) bindings[7]
                , (UIDTabItem) bindings[4]
                , (UIDTabItem) bindings[3]
                , (UIDTabItem) bindings[5]

        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so later lookups from the view return this binding.
        root.setTag(com.philips.sleepmapper.root.R.id.dataBinding, this);
        invalidateAll();
    }

    // Binds the title bar; every child view of it is required.
    private static ThreeViewLayoutHolder bindContainerTitle(Object containerTitle) {
        // A null slot means the title view is absent; null is returned instead of throwing.
        if (containerTitle != null) {
            View titleView = (View) containerTitle;
            // id is updated before each lookup, so the exception below names the first child that
            // was not found.
            int id = R.id.btn_feeds;
            ImageView feedsButton = (ImageView) ViewBindings.findChildViewById(titleView, R.id.btn_feeds);
            if (feedsButton != null) {
                id = R.id.btn_profile;
                ImageView profileButton = (ImageView) ViewBindings.findChildViewById(titleView, R.id.btn_profile);
                if (profileButton != null) {
                    id = R.id.txtview_notification_count;
                    AppCompatTextView notificationCount = (AppCompatTextView) ViewBindings.findChildViewById(titleView, R.id.txtview_notification_count);
                    if (notificationCount != null) {
                        return new ThreeViewLayoutHolder((ConstraintLayout) titleView, feedsButton, profileButton, notificationCount, 1);
                    }
                }
            }
            // Reached when any child lookup returns null. For example, a missing btn_profile
            // leaves id at R.id.btn_profile, and that resource name goes into the message.
            String resourceName = titleView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return null;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((dirtyFlags) != (0)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit used; hasPendingBindings reports true until executeBindings
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is set through this generic path.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change is handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound by expression, so clearing the flag completes the pass.
            this.dirtyFlags = 0;
        }
    }
}
