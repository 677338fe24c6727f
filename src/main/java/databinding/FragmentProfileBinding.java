/*
 * Finds the profile screen's views when the layout is inflated and keeps them for the fragment.
 * The row list gets a vertical LinearLayoutManager here but no adapter. The fragment must attach a
 * ProfileListAdapter before rows passed to setUpdatedProfileItems can appear, and the list is also
 * stored so getUpdatedProfileItems returns the last value set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.UIDNotificationBarBanner;
import com.philips.sleepmapper.root.R;

import java.util.List;

import app.profile.view.ProfileItem;
import app.profile.view.ProfileListAdapter;

/**
 * View binding of fragment_profile as ProfileFragment reads it: the title bar, the list of profile
 * rows (shown in fragment_profile_is_dark_mode, hidden while loading), the loading spinner and the
 * saved banner. Setting updatedProfileItems hands the rows to the list's ProfileListAdapter.
 */
public final class FragmentProfileBinding implements ViewBinding {
    private final View root;
    public final TitleBar containerTitle;
    public final RecyclerView rvProfileScreen;
    public final View fragmentProfileIsDarkMode;
    public final View loadingSpinnerProfile;
    public final UIDNotificationBarBanner notificationbanner;
    private List<ProfileItem> updatedProfileItems;

    /** The title bar: its title and back button. */
    public static final class TitleBar {
        public final Label tvTitleToolbar;
        public final AppCompatImageView btnBackToolbar;

        /**
         * These views are looked up inside container_title; a missing include makes the lookups
         * throw a NullPointerException.
         */
        TitleBar(View bar) {
            tvTitleToolbar = bar.findViewById(R.id.tv_title_toolbar);
            btnBackToolbar = bar.findViewById(R.id.btn_navigation_back);
        }
    }

    private FragmentProfileBinding(View root) {
        this.root = root;
        containerTitle = new TitleBar(root.findViewById(R.id.container_title));
        rvProfileScreen = root.findViewById(R.id.rv_profile_screen);
        rvProfileScreen.setLayoutManager(new LinearLayoutManager(root.getContext()));
        fragmentProfileIsDarkMode = root.findViewById(R.id.fragment_profile_is_dark_mode);
        // The spinner field holds the view with id progress_circular.
        loadingSpinnerProfile = root.findViewById(R.id.progress_circular);
        notificationbanner = root.findViewById(R.id.notificationbanner);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public List<ProfileItem> getUpdatedProfileItems() {
        return updatedProfileItems;
    }

    public void setUpdatedProfileItems(List<ProfileItem> items) {
        // Stored first, before anything else, so the getter returns the last list given, null
        // included.
        updatedProfileItems = items;
        // instanceof is false for a missing adapter or one of another type, and then the rows are
        // not passed on. An adapter set later does not receive the stored list from this method.
        if (rvProfileScreen.getAdapter() instanceof ProfileListAdapter) {
            ((ProfileListAdapter) rvProfileScreen.getAdapter()).setItems(items);
        }
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the parent becomes the root.
        return new FragmentProfileBinding(inflater.inflate(R.layout.fragment_profile, parent, attachToParent));
    }
}
