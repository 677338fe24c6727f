/*
 * Declares one callback that receives a VideoDetailFragment instance.
 */
package video;

import com.philips.dreammapper.learn.view.videoDetail.VideoDetailFragment;

public interface VideoDetailFragmentListener
{ void onFragmentAttached(final VideoDetailFragment frag); }
