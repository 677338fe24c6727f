/*
 * Shows one learning video. onCreateView inflates the data-bound card layout and reads a
 * VideoDetailModel from the arguments. onViewCreated themes the card, sets up the toolbar, binds
 * the model, and loads the video into the embedded YouTube player once the player reports it is
 * ready. The model field carries the parsed argument from view creation to that player callback.
 */
package com.philips.dreammapper.learn.view.videoDetail;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import learn.video.VideoDetailModel;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import app.text.matching.StringSearch;

import app.databinding.VideoCardBinding;

import app.preferences.AppPreferences;

import app.ui.playercontrols.ClickDispatcher;

import java.util.List;

import javax.inject.Inject;

public final class VideoDetailFragment extends Hilt_VideoDetailFragment {


    /**
     * Set by the injection step that the parent runs from onAttach, so it is filled before
     * onViewCreated reads isDarkMode.
     */
    @Inject
    public AppPreferences sharedPreferencesHelper;

    public VideoCardBinding binding;
    public static final int DEFAULT_VALUE = 0;
    public VideoDetailModel videoModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_detail, container, false);
        Bundle arguments = getArguments();
        // Reset on every view creation, so a bundle without a usable "video_model" leaves no model
        // from an earlier view.
        videoModel = null;
        if (arguments != null) {
            // API 33 and later use the typed lookup. Older versions read the value untyped and
            // keep it only if it is a VideoDetailModel, so a value of another type becomes null
            // instead of failing a cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                videoModel = arguments.getParcelable("video_model", VideoDetailModel.class);
            } else {
                Parcelable parcelable = arguments.getParcelable("video_model");
                videoModel = parcelable instanceof VideoDetailModel ? (VideoDetailModel) parcelable : null;
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Use the therapy card background in dark mode (as the video dialog does)
        if (sharedPreferencesHelper.isDarkMode()) {
            binding.videoCard.setCardBackgroundColor(requireContext().getColor(R.color.bg_therapy_card));
        }
        binding.toolbarBinding.btnNavigationBack.setOnClickListener(new ClickDispatcher(this, 28));
        Label label = binding.toolbarBinding.tvTitleToolbar;
        Intrinsics.checkNotNullExpressionValue(label, "binding.containerTitleVideoDetail.tvTitleToolbar");
        setLabelText(label, R.string.SCREEN_DETAIL_VIDEO_TITLE);

        if (videoModel != null) {
            // Skipped when no model arrived, which leaves the layout's binding variable unset.
            binding.setVariable(22, videoModel);
        }
        // The player view is registered as a lifecycle observer of the view, not the fragment, so
        // it receives the view's start, stop and destroy events.
        getViewLifecycleOwner().getLifecycle().addObserver(binding.youtubePlayer);
        binding.youtubePlayer.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {

            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
                VideoDetailModel model = videoModel;
                // The video id is the part of the link after "=" and before any "&"
                List<String> list = (model != null && model.videoLink != null) ? StringSearch.split(model.videoLink, new String[]{"="},false, 0, 6) : null;
                // A link with no "=" gives fewer than two pieces, and nothing is loaded. If the
                // second piece is "abc123&t", the id loaded is "abc123", starting at 0 seconds.
                if (list != null && list.size() > 1) {
                    youTubePlayer.loadVideo(list.get(1).split("&")[0], 0.0F);
                }
            }

        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the inflated views so the destroyed fragment no longer holds
        // them.
        binding = null;
    }
}
