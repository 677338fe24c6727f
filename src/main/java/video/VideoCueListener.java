package video;

import com.philips.dreammapper.learn.view.videoDetail.VideoDetailFragmentDF;

import app.player.e_2;

import kotlin.jvm.internal.Intrinsics;

import learn.video.VideoDetailModel;

import app.text.matching.m_2;

import java.util.List;

public final class VideoCueListener extends iq.a_2 {
  public final VideoDetailFragmentDF fragment;

  public VideoCueListener(final VideoDetailFragmentDF fragment) {
    this.fragment = fragment;
  }

  @Override
  public void d(final e_2 youTubePlayer) {
    Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    final VideoDetailModel videoModel = fragment.videoModel;
    String videoLink;
    List list;
    // list is null when the fragment has no model or the model has no link. A link without
    // '=' has no video id to load.
    if (videoModel != null && (videoLink = videoModel.videoLink) != null) {
      list = m_2.Q(videoLink, new String[] { "=" }, false, 0, 6);
    } else {
      list = null;
    }
    if (list == null || list.size() < 2) {
      return;
    }
    z1_2.i(list);
    // The video id is the part of the link after '=' and before any '&'
    String videoId = (String) list.get(1);
    final int paramStart = videoId.indexOf('&');
    if (paramStart >= 0) {
      videoId = videoId.substring(0, paramStart);
    }
    youTubePlayer.e(videoId, 0.0F);
  }
}
