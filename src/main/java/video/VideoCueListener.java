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
    // list is null when the fragment has no model or the model has no link. The link must contain
    // '=' so that index 1 exists.
    if (videoModel != null && (videoLink = videoModel.videoLink) != null) {
      list = m_2.Q(videoLink, new String[] { "=" }, false, 0, 6);
    } else {
      list = null;
    }
    z1_2.i(list);
    // The video id is the part of the link after '='
    youTubePlayer.e((String) list.get(1), 0.0F);
  }
}
