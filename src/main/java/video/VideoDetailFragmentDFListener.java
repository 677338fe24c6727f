/*
 * Declares one callback that receives a VideoDetailFragmentDF instance.
 */
package video;

import com.philips.dreammapper.learn.view.videoDetail.VideoDetailFragmentDF;

public interface VideoDetailFragmentDFListener
{
    void attachFragment(final VideoDetailFragmentDF pFragment);
}
