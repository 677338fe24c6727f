/*
 * Click callback that turns a VideoItem into a VideoDetailModel and reports it to the listener of
 * a HeaderHolder; the View argument is not read.
 */
package learn.apnea.adapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import learn.video.VideoDetailModel;

import kotlin.Unit;

public final class VideoClickHandler extends Lambda implements Function1 {

    public final ItemModel.VideoItem video;

    public final ItemViewHolder.HeaderHolder holder;

    @Override
    public final Object invoke(Object p1) {
        // The arguments follow VideoItem's own constructor order: title, subtitle, duration,
        // thumbnail URL, video link.
        VideoDetailModel item = new VideoDetailModel(video.title, video.subtitle,
                video.duration, video.thumbnailUrl, video.videoLink);
        holder.listener.onVideoClicked(item);
        return Unit.INSTANCE;
    }

    public VideoClickHandler(ItemModel.VideoItem video, ItemViewHolder.HeaderHolder holder) {
        super(1);
        this.video = video;
        this.holder = holder;
    }

}
