/*
 * A callback through which a VideoListFragment is handed to the implementing object.
 */
package app.learn.apnea;

import com.philips.dreammapper.learn.view.videolist.VideoListFragment;

public interface VideoListCallback {

    void attachVideoList(VideoListFragment videoListFragment);

}
