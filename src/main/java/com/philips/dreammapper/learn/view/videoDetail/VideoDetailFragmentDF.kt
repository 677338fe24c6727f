/*
 * Shows a video from a VideoDetailModel in a dialog with a full-screen style, using the YouTube
 * iframe player view when the link is a YouTube URL and a Media3 ExoPlayer otherwise. The model
 * comes from the "video_model" argument in onCreateView, and onViewCreated builds whichever player
 * applies. onStart, onStop and onConfigurationChanged branch on the same isYoutubeUrl test. The
 * ExoPlayer is paused in onStop, resumed in onStart and released in onDestroyView, and
 * playbackPosition carries its position across a rebuilt view. A rotation switches between an
 * edge-to-edge landscape layout with hidden system bars and a portrait layout with margins.
 */
package com.philips.dreammapper.learn.view.videoDetail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.philips.sleepmapper.root.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController
import app.databinding.VideoDialogBindingBase as VideoCardBinding
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import learn.video.VideoDetailModel
import app.preferences.AppPreferences
import util.isYoutubeUrl

/** The layout's YouTube player view (iv_banner_video_detail_yt), held by the binding as youtubePlayer. */
private val VideoCardBinding.ivBannerVideoDetailYt get() = youtubePlayer

/**
 * The fragment registers itself as a Player.Listener on the ExoPlayer in onViewCreated and removes
 * itself in onDestroyView; it overrides none of the listener callbacks.
 */
class VideoDetailFragmentDF : Hilt_VideoDetailFragmentDF(), Player.Listener {

    @Inject
    lateinit var logger: Logger
    /**
     * Non-null only from onCreateView until onDestroyView or onDestroy clears it; every binding!!
     * access below needs a live view.
     */
    private var binding: VideoCardBinding? = null
    /**
     * Built only in the non-YouTube branch of onViewCreated, so code that touches it first checks
     * isInitialized or the link type.
     */
    private lateinit var simpleExoplayer: ExoPlayer
    /**
     * Milliseconds saved in onStop and onDestroyView and applied with seekTo when a new view
     * builds the player. For example, stopping at 42000 makes a rebuilt view resume at 42000; the
     * initial 0 starts at the beginning.
     */
    private var playbackPosition: Long = 0
    /**
     * Created on first use and shared by both media source factories below, so the fragment has at
     * most one HTTP data source factory.
     */
    private val dataSourceFactory: Lazy<DataSource.Factory> = lazy {
        DefaultHttpDataSource.Factory()
    }
    private val dashMediaSourceFactory: Lazy<DashMediaSource.Factory> = lazy {
        DashMediaSource.Factory(dataSourceFactory.value)
    }
    private val progressiveMediaSourceFactory: Lazy<ProgressiveMediaSource.Factory> = lazy {
        ProgressiveMediaSource.Factory(dataSourceFactory.value)
    }
    /**
     * Holds the delayed orientation release started in portrait, so onDestroyView can cancel it.
     */
    private var coroutineJob: Job? = null

    companion object {
        /**
         * Start offset in seconds, given to cueVideo as 0f, so a cued YouTube video starts at the
         * beginning.
         */
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var sharedPreferencesHelper: AppPreferences

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            // Landscape goes edge to edge: the thumbnail is shown, the background turns black, the
            // card margins drop to zero and the system bars are hidden.
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding!!.thumbnail.visibility = View.VISIBLE
                // Tapping the thumbnail brings the YouTube view back in place of the ExoPlayer
                // view for YouTube links, and it turns the background black for any link.
                binding!!.thumbnail.setOnClickListener {
                    if (isYoutubeUrl(videoModel?.videoLink)) {
                        binding!!.ivBannerVideoDetailYt.visibility = View.VISIBLE
                        binding!!.playerView.visibility = View.GONE
                    }
                    binding!!.contentLayout.background = AppCompatResources.getDrawable(
                        binding!!.root.context,
                        R.color.uidColorBlack
                    )
                }
                if(isYoutubeUrl(videoModel?.videoLink)) {
                    binding!!.ivBannerVideoDetailYt.visibility = View.VISIBLE
                    binding!!.playerView.visibility = View.GONE
                    binding!!.contentLayout.background = AppCompatResources.getDrawable(
                        binding!!.root.context,
                        R.color.uidColorBlack
                    )
                } else {
                    binding!!.ivBannerVideoDetailYt.visibility = View.GONE
                    binding!!.contentLayout.background = AppCompatResources.getDrawable(
                        binding!!.root.context,
                        R.color.uidColorBlack
                    )
                    binding!!.playerView.background = AppCompatResources.getDrawable(
                        binding!!.root.context,
                        R.color.uidColorBlack
                    )
                }
                // Zero margins let the card fill the screen, and the params are assigned back so
                // the view lays itself out again.
                val layoutParams = binding!!.card.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(0, 0, 0, 0)
                binding!!.card.layoutParams = layoutParams
                val activity: Activity = requireActivity()
                // From API 30 the bars are hidden through WindowInsetsController, where a swipe
                // shows them briefly. Older versions use the deprecated system UI flags and a
                // translucent navigation bar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val controller = activity.window.insetsController
                    if (controller != null) {
                        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                        activity.window.navigationBarColor = activity.getColor(android.R.color.transparent)
                        controller.hide(WindowInsets.Type.systemBars())
                    }
                } else {
                    @Suppress("DEPRECATION")
                    activity.window.decorView.systemUiVisibility = (
                            // Hide the nav bar and status bar
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                }
            }
            // Portrait shows the labels and toolbar again, reaching them with safe calls because
            // the binding may lack them, and it hides the thumbnail.
            Configuration.ORIENTATION_PORTRAIT -> {
                binding!!.descriptionLabel?.visibility = View.VISIBLE
                binding!!.subtitleLabel?.visibility = View.VISIBLE
                binding!!.titleLabel?.visibility = View.VISIBLE
                binding!!.toolbar?.root?.visibility = View.VISIBLE
                binding!!.thumbnail.visibility = View.GONE
                // The theme attribute resolves to a resource id that is loaded as the background.
                // If no drawable comes back, the call throws instead of keeping the black
                // landscape background.
                val outValue = TypedValue()
                binding!!.root.context.theme.resolveAttribute(
                    R.attr.uidContentPrimaryBackgroundColor,
                    outValue,
                    true
                )
                val resId = outValue.resourceId
                val drawable = ContextCompat.getDrawable(
                    binding!!.root.context,
                    resId
                ) ?: throw IllegalArgumentException("Cannot load drawable $resId")
                binding!!.contentLayout.background = drawable
                // The same margin_video_detail size goes on all four sides, undoing the zero
                // margins set in landscape.
                val margin =
                    binding!!.root.context.resources.getDimensionPixelSize(R.dimen.margin_video_detail)
                val layoutParams = binding!!.card.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(margin, margin, margin, margin)
                binding!!.card.layoutParams = layoutParams
                val activity: Activity = requireActivity()
                val view = binding!!.root
                // The compat helpers reverse the landscape hiding on every API level: the decor
                // fits the system windows again and the bars are shown.
                WindowCompat.setDecorFitsSystemWindows(activity.window, true)
                val windowInsetsController =
                    WindowCompat.getInsetsController(activity.window, view)
                windowInsetsController.show(WindowInsetsCompat.Type.systemBars())

                // After 3 seconds the orientation request is cleared only if the device is still
                // in portrait and the fragment is still added. A turn back to landscape within
                // that time skips the reset.
                coroutineJob = lifecycleScope.launch {

                    delay(3000) // Delay for 3 seconds
                    if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT && isAdded) {
                        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    }
                }

            }
        }
    }
    private var videoModel: VideoDetailModel? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideoCardBinding.inflate(inflater, container, false)
        // With API 33 and up the typed getParcelable is used, and older versions read the value
        // and cast it. A missing argument leaves videoModel null.
        val bundle = arguments
        if (bundle != null) {
            videoModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("video_model",
                    VideoDetailModel::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>("video_model") as? VideoDetailModel
            }
        }
        // Let the orientation follow the device
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The position is saved, then the listener and the view link are removed before release,
        // so the player view never holds a released player.
        if (::simpleExoplayer.isInitialized) {
            playbackPosition = simpleExoplayer.currentPosition
            simpleExoplayer.removeListener(this@VideoDetailFragmentDF)
            binding!!.playerView.player = null
            simpleExoplayer.release()
        }
        // The YouTube view is released whichever player was used. The pending orientation job is
        // cancelled before the orientation is reset and the binding is dropped.
        binding!!.ivBannerVideoDetailYt.release()
        coroutineJob?.cancel()
        resetOrientation()
        binding = null
    }

    /**
     * Only the ExoPlayer is paused here; onDestroyView releases it. The YouTube view follows the
     * view lifecycle through the observer added in onViewCreated.
     */
    override fun onStop() {
        if(!isYoutubeUrl(videoModel?.videoLink)) {
            // The position is captured so a rebuilt view can seek back to it. Setting
            // playWhenReady to false pauses the player without releasing it.
            playbackPosition = simpleExoplayer.currentPosition
            simpleExoplayer.playWhenReady = false
        }
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // Resumes the ExoPlayer paused in onStop, and the initialization check skips the case
        // where no ExoPlayer was built.
        if (!isYoutubeUrl(videoModel?.videoLink) && ::simpleExoplayer.isInitialized) {
            simpleExoplayer.playWhenReady = true
        }
    }

    @SuppressLint("ResourceType", "SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dark mode changes only the card colour; otherwise the layout's own colour stays.
        val darkModeStatus: Boolean = sharedPreferencesHelper.isDarkMode()
        if (darkModeStatus) {
            binding!!.card.setCardBackgroundColor(
                requireContext().getColor(R.color.bg_therapy_card)
            )
        }
        binding!!.toolbar?.btnNavigationBack?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding!!.toolbar?.tvTitleToolbar?.text = getString(R.string.SCREEN_DETAIL_VIDEO_TITLE)

        if (videoModel != null) {
            logger.debug("VideoDetailFragment", "binding video detail")
            // data binding variable id of the video model
            binding!!.setVariable(22, videoModel)
        }
        if(isYoutubeUrl(videoModel?.videoLink)) {
            binding!!.ivBannerVideoDetailYt.visibility = View.VISIBLE
            // Automatic initialization is turned off so that the explicit initialize call below,
            // with the iframe options, sets up the player.
            binding!!.ivBannerVideoDetailYt.enableAutomaticInitialization = false
            // Tie the YouTube player to the view lifecycle
           viewLifecycleOwner.lifecycle.addObserver(binding!!.ivBannerVideoDetailYt)
            // The video is cued once the iframe player is ready, and the default controls are
            // installed when VIDEO_CUED arrives, so the controls appear only after cueing. The
            // model's thumbnail string is what gets cued as the video id.
            val cueListener = object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    super.onReady(youTubePlayer)
                    // Cue video with thumbnail.
                    youTubePlayer.cueVideo(videoModel?.thumbnail.toString(), DEFAULT_VALUE.toFloat())
                }
                override fun onStateChange(
                    youTubePlayer: YouTubePlayer,
                    state: PlayerConstants.PlayerState,
                ) {
                    super.onStateChange(youTubePlayer, state)
                    when (state) {
                        PlayerConstants.PlayerState.VIDEO_CUED -> {
                            // Attach the default player controls.
                            val fullScreenView = DefaultPlayerUiController(
                                binding!!.ivBannerVideoDetailYt,
                                youTubePlayer
                            )
                            binding!!.ivBannerVideoDetailYt.setCustomPlayerUi(fullScreenView.rootView)
                        }
                        else -> {}
                    }
                }
            }

            // Initialize the player with the iframe options.
            val listener = cueListener
            // controls(1) turns on the iframe's own controls, and the ExoPlayer view is hidden
            // because YouTube links do not use it.
            val options = IFramePlayerOptions.Builder().controls(1).build()
            binding!!.ivBannerVideoDetailYt.initialize(listener, options)
            binding!!.ivBannerVideoDetailYt.addYouTubePlayerListener(listener)
            binding!!.playerView.visibility = View.GONE
        } else {
            val playerView = binding!!.playerView
            // When the link is null no media source is set, and the player is still attached to
            // the view without anything prepared.
            simpleExoplayer = ExoPlayer.Builder(binding!!.root.context).build()
            // construct a media source from the url forwarded through arguments
            videoModel?.videoLink?.let {
                Uri.parse(it)
            }?.let {
                // media source type configured for this build
                val mediaItem = when ("default") {
                    "dash"         ->
                        dashMediaSourceFactory.value.createMediaSource(
                            MediaItem.fromUri(it)
                        )

                    else           ->
                        progressiveMediaSourceFactory.value.createMediaSource(
                            MediaItem.fromUri(
                                it
                            )
                        )
                }
                simpleExoplayer.setMediaSource(mediaItem)
                simpleExoplayer.prepare()
            }
            // The player is attached, moved to the saved position and set to play once ready.
            // After a rebuild with playbackPosition 42000 it resumes at 42 seconds.
            playerView.player = simpleExoplayer
            simpleExoplayer.seekTo(playbackPosition)
            simpleExoplayer.playWhenReady = true
            binding!!.playerView.background = AppCompatResources.getDrawable(
                binding!!.root.context,
                R.color.uidColorBlack
            )
            // The fragment listens to its own player, and onDestroyView removes this listener
            // before release.
            simpleExoplayer.addListener(this)
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a black, full-screen theme without a title as the dialog style. This must happen in
        // onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the orientation request and the binding once more when the fragment is destroyed.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        binding = null
    }
    override fun onDetach() {
        super.onDetach()
        resetOrientation()
    }

    /**
     * Lets the system choose the screen orientation again. onDestroyView and onDetach call it, and
     * onDestroy sets the same value directly.
     */
    private fun resetOrientation() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
