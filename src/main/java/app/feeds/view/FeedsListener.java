/*
 * Receives feed item clicks as FeedsUiModel values and text changes as strings.
 */
package app.feeds.view;

import com.philips.dreammapper.feeds.view.FeedItem;

public interface FeedsListener {
    void onItemClicked(FeedItem.FeedsUiModel feedsUiModel);

    void onTextChanged(String str);
}
