package learn.apnea.adapter;

import ht.l_2;

import it.j_2;

import learn.video.VideoDetailModel;

import core.types.o_2;

/**
 * One-argument callback that copies the VideoItem's fields into a new VideoDetailModel and hands
 * it to the header holder's listener. Its argument is ignored.
 */
public final class VideoClickHandler extends j_2 implements l_2 {

    public final ItemModel.VideoItem video;

    public final ItemViewHolder.HeaderHolder holder;

    @Override
    public final Object invoke(Object p1) {
        VideoDetailModel item = new VideoDetailModel(video.title, video.subtitle,
                video.duration, video.thumbnailUrl, video.videoLink);
        holder.listener.onVideoClicked(item);
        return o_2.a;
    }

    public VideoClickHandler(ItemModel.VideoItem video, ItemViewHolder.HeaderHolder holder) {
        super(1);
        this.video = video;
        this.holder = holder;
    }

}
