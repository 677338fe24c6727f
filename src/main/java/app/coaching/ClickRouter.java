/*
 * Routes clicks from several screens through one View.OnClickListener, chosen by the mode given at
 * construction. In each mode, owner and target are cast to a different pair of types. Mode 0
 * restarts the try-again countdown on a coaching page. Mode 1 logs a feed delete and passes the
 * item's uid to the feeds navigator. Mode 2 logs a greeting card close and invokes the pager's
 * action callback. Every other mode toggles a profile switch off.
 */
package app.coaching;

import android.content.res.ColorStateList;
import android.view.View;

import com.philips.dreammapper.feeds.view.FeedItem;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

import analytics.AnalyticsTracker;

import app.databinding.ProgressButtonBinding;

import app.feeds.view.FeedsListener;

import app.greeting.ui.GreetingUiModel;

import app.greetingcard.GreetingCardPagerAdapter;

import app.profile.view.ItemViewHolder;

import app.profile.view.ProfileItem;

import feeds.FeedsAdapter;

import java.util.HashMap;

// ====================================================================
// CLICK ROUTER (single class for several onClick → data mappings)
// The constructor's "mode" argument discriminates the call site.
// ====================================================================
public final class ClickRouter implements View.OnClickListener {

    public final Object owner;
    public final Object target;
    // Which call site? Determines how owner/target are interpreted in onClick().
    public final int mode;

    /**
     * Callers must pass owner and target of the types that onClick casts for this mode, or the
     * click throws ClassCastException.
     */
    public ClickRouter(Object owner, Object target, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }


    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:     // ← call site 1: try again
                CoachingPagerAdapter adapter = (CoachingPagerAdapter) owner;
                ProgressButtonBinding binding = (ProgressButtonBinding) target;

                // The old timer is cancelled before it is replaced, so only one countdown writes
                // to the same progress button.
                if (adapter.retryTimer != null) adapter.retryTimer.cancel();
                // videoState goes back to 0 in TryAgainTimer.onFinish when the countdown ends.
                adapter.videoState = 1;
                // The ring colour follows the dark-mode preference, so the countdown matches the
                // theme.
                int colorId = adapter.preferencesHelper.isDarkMode()
                        ? R.color.custom_circular_progress_dialog_color_dark
                        : R.color.custom_circular_progress_dialog_color_lite;
                ColorStateList color = ColorStateList.valueOf(adapter.context.getColor(colorId));
                ((ProgressBar) binding.progressBar.findViewById(R.id.uid_progress_indicator)).setProgressTintList(color);
                // The new timer is stored on the adapter so the next click can cancel it.
                adapter.retryTimer = new TryAgainTimer(binding, adapter);
                adapter.retryTimer.start();
                break;
            case 1:     // ← call site 2: feeds delete
                FeedItem.FeedsUiModel item = (FeedItem.FeedsUiModel) owner;
                FeedsAdapter feedsAdapter = (FeedsAdapter) target;

                HashMap<String, String> data = new HashMap<>();
                data.put("feedType", item.title);
                feedsAdapter.getAdobeAnalyticsInterface().trackAction("feeds_delete_button_click", data);
                FeedsListener onDelete = feedsAdapter.navigator;
                // With no navigator set, the click is only tracked in analytics and nothing is
                // deleted.
                if (onDelete != null) {
                    onDelete.onTextChanged(item.uid);
                }
                break;
            case 2:     // ← call site 3: greeting card cross
                GreetingUiModel item2 = (GreetingUiModel) owner;
                GreetingCardPagerAdapter pagerAdapter = (GreetingCardPagerAdapter) target;

                HashMap<String, String> data2 = new HashMap<>();
                data2.put("title", item2.header);
                data2.put("priority", String.valueOf(item2.priority));
                data2.put("message", item2.message);
                AnalyticsTracker analyticsTracker = pagerAdapter.adobeAnalyticsInterface;
                analyticsTracker.trackAction("greeting_card_cross_button_click", data2);
                // Passes the card id, the pager's currently selected greeting and true.
                pagerAdapter.onActionClick.invoke(item2.id, pagerAdapter.getSelectedGreeting(), true);
                break;
            // Modes 3 and above, and any negative mode, land here.
            default:    // ← call site 4: profile switch toggle
                ItemViewHolder.SwitchItemViewHolder holder = (ItemViewHolder.SwitchItemViewHolder) owner;
                ProfileItem.ProfileEntryItem entryItem = (ProfileItem.ProfileEntryItem) target;
                // The entry's position goes to the toggle callback with false.
                holder.onToggle.invoke(entryItem.position, false);
                break;
        }
    }
}
