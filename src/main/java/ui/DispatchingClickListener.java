/*
 * One click listener class whose action is picked by kind. Kind 0 dismisses a DialogManager and
 * then runs a wrapped listener. Kind 1 reports a feed click to analytics and hands the item to the
 * adapter's navigator. Any other kind reports a goal-type click and passes the section's
 * goalTypeId and currVal to the view holder's listener. target and extra are cast to the types
 * each branch expects only when a click happens, so a mismatch with kind throws ClassCastException
 * on click rather than at construction.
 */
package ui;

import android.view.View;

import app.feeds.view.FeedsListener;
import app.goals.BaseViewHolder;
import app.goals.GoalsListItem;

import com.philips.dreammapper.feeds.view.FeedItem;

import feeds.FeedsAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogManager dialogManager = (DialogManager) this.target;
                View.OnClickListener onClickListener = (View.OnClickListener) this.extra;
                Intrinsics.checkNotNullParameter(dialogManager, "this$0");
                Intrinsics.checkNotNullParameter(onClickListener, "$no");
                // The callback runs after dismiss, so DialogManager's static builder and fragment
                // manager are already null when it runs.
                dialogManager.dismiss();
                onClickListener.onClick(view);
                return;
            case 1:
                FeedItem.FeedsUiModel feedsUiModel = (FeedItem.FeedsUiModel) this.target;
                FeedsAdapter feedsAdapter = (FeedsAdapter) this.extra;
                Intrinsics.checkNotNullParameter(feedsUiModel, "$item");
                Intrinsics.checkNotNullParameter(feedsAdapter, "this$0");
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("feedType", feedsUiModel.title);
                feedsAdapter.getAdobeAnalyticsInterface().trackAction("feeds_click_here_button_click", hashMap);
                FeedsListener feedsListener = feedsAdapter.navigator;
                // A null navigator still lets the analytics event go out; only the hand-off of the
                // item is skipped.
                if (feedsListener != null) {
                    feedsListener.onItemClicked(feedsUiModel);
                    return;
                }
                return;
            default:
                GoalsListItem.Section section = (GoalsListItem.Section) this.target;
                BaseViewHolder.SectionViewHolder sectionViewHolder = (BaseViewHolder.SectionViewHolder) this.extra;
                Intrinsics.checkNotNullParameter(section, "$section");
                Intrinsics.checkNotNullParameter(sectionViewHolder, "this$0");
                HashMap<String, String> hashMap2 = new HashMap<>();
                hashMap2.put("goalTypeId", section.goalTypeId);
                sectionViewHolder.analytics.trackAction("goal_type_click", hashMap2);
                // Unlike the feed branch, this listener is not null-checked, so a null listener
                // throws after the analytics event has already been sent.
                sectionViewHolder.listener.onItemSelected(section.goalTypeId, section.currVal);
                return;
        }
    }

    public DispatchingClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
