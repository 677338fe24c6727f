/*
 * Receives clicks from list rows, both link rows and video cards.
 */
package learn.apnea.adapter;

import learn.video.VideoDetailModel;

public interface ItemListener {
    public void onItemClicked(ItemModel.LinkItem item);
    public void onVideoClicked(VideoDetailModel item);
}
