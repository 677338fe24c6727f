/*
 * Declares one callback that receives a FeedsFragment instance.
 */
package feeds;

import com.philips.dreammapper.feeds.view.FeedsFragment;

public interface FeedsFragmentListener
{
    void bindFeeds(final FeedsFragment pFragment);
}
