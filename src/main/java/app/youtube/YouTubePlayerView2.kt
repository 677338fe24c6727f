/*
 * Hosts a YouTube player web view inside a frame layout and prepares it to load the bundled player
 * page. The constructor adds the web view and wires the tracker, state, visibility and
 * connectivity listeners. initialize stores a setup closure that configures the web view, fills
 * the HTML template with the player options and loads it. The closure runs at once unless network
 * events are handled, in which case it stays in pendingInitializer.
 */
package app.youtube

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebSettings
import android.widget.FrameLayout
import app.player.YouTubePlayerBridge
import com.philips.sleepmapper.root.R
import app.youtube.listeners.WebViewPlayerOptions
import app.youtube.listeners.YouTubePlayerCallback
import app.youtube.listeners.YouTubePlayerListener
import app.youtube.options.PlayerOptions
import app.youtube.utils.ConnectivityMonitor
import app.youtube.utils.YouTubePlayerTracker
import java.io.BufferedReader
import java.io.InputStreamReader

@Suppress("UseDataClass", "TooManyFunctions")
class YouTubePlayerView2 internal constructor(
    context: Context,
    playerOptions: WebViewPlayerOptions,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseYouTubePlayerView(context, attrs, defStyle) {

    /**
     * Added first in init, so it is always child 0, which setCustomPlayerUi relies on.
     */
    internal val webViewYouTubePlayer: WebViewYouTubePlayer =
        WebViewYouTubePlayer(context, playerOptions)

    private val connectivityMonitor = ConnectivityMonitor(context.applicationContext)

    // listeners
    private val listeners: MutableSet<YouTubePlayerCallback> = mutableSetOf()
    private val eventListener: YouTubePlayerTracker = YouTubePlayerTracker()

    internal var canPlay = true
    internal var youTubePlayerReady: Boolean = false
    /**
     * Holds the web view setup built by initialize; it does nothing until then.
     */
    private var pendingInitializer: () -> Unit = {}

    init {
        // -1 is MATCH_PARENT, so the web view fills the layout in both directions.
        addView(webViewYouTubePlayer, FrameLayout.LayoutParams(-1, -1))

        webViewYouTubePlayer.addListener(eventListener)
        webViewYouTubePlayer.addListener(PlayerStateListener(this))
        webViewYouTubePlayer.addListener(PlayerVisibilityListener(this))
        connectivityMonitor.addListener(ConnectivityListener(this))
    }

    @Throws(IllegalStateException::class)
    @SuppressLint("SetJavaScriptEnabled")
    fun initialize(
        youTubePlayerListener: YouTubePlayerListener,
        handleNetworkEvents: Boolean,
        playerOptions: PlayerOptions
    ) {
        if (youTubePlayerReady) {
            throw IllegalStateException("This YouTubePlayerView has already been initialized.")
        }

        if (handleNetworkEvents) {
            connectivityMonitor.register()
        }

        pendingInitializer = {
            webViewYouTubePlayer.listener = YouTubePlayerListenerAdapter(youTubePlayerListener)
            val options = playerOptions ?: PlayerOptions.DEFAULT

            webViewYouTubePlayer.run {
                settings.javaScriptEnabled = true
                settings.mediaPlaybackRequiresUserGesture = false
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                // Exposes the bridge to page scripts under the name YouTubePlayerBridge, so the
                // loaded HTML can call back into Kotlin.
                addJavascriptInterface(
                    YouTubePlayerBridge(webViewYouTubePlayer),
                    "YouTubePlayerBridge"
                )

                // The raw HTML is read line by line and rejoined with newlines; use closes the
                // stream even when reading fails.
                resources.openRawResource(R.raw.ayp_youtube_player).use {
                    try {
                        BufferedReader(InputStreamReader(it, "utf-8")).readLines().joinToString("\n")
                    } catch (e: Exception) {
                        throw RuntimeException("Can't parse HTML file.")
                    }
                }.run {
                    val html =
                        replace("<<injectedPlayerVars>>", options.toString())
                    // The origin entry from the options bundle becomes the base URL for the
                    // generated page.
                    loadDataWithBaseURL(options.bundle.getString("origin"), html, "text/html", "utf-8", null)
                }

                webChromeClient = YouTubeWebChromeClient(webViewYouTubePlayer)
            }
        }

        if (!handleNetworkEvents) {
            pendingInitializer()
        }
    }

    fun setCustomPlayerUi(view: View) {
        // Keeps child 0, the web view, and removes every later child; with three children, indices
        // 1 and 2 go, and with only the web view nothing is removed.
        removeViews(1, childCount - 1)
        addView(view)
    }
}
