/*
 * Drives the troubleshooting screen. loadTips builds a video request from fixed section tags, the
 * first stored device's feed tag and the user's mask choice, then turns the use case's signals
 * into a loading flag, a tag-to-videos map or a navigation code. findTipItem and hasVideosFor read
 * the use case's troubleshootingVideos map to decide which tip rows to offer, so they give null or
 * false until that map holds a non-empty list for the tags asked for. addLearnTips appends a fixed
 * learn-tips header and two rows.
 */
package com.philips.dreammapper.learn.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.philips.dreammapper.learn.view.troubleshoot.TroubleshootItem
import com.philips.dreammapper.main.viewmodel.BaseViewModel
import com.philips.respironics.learn.VideoRequestBody
import com.philips.respironics.learn.Videos
import com.philips.sleepmapper.root.R
import ui.SingleLiveEvent
import javax.inject.Inject
import app.consent.DeleteCardSignal
import state.ErrorSignal
import state.VideoSignal
import app.learn.LearnUseCase
import app.preferences.AppPreferences
import product.ProductResolver
import selrofen.EquipmentRepositoryImpl

class TroubleshootViewModel @Inject constructor(
    private val appContext: Application,
    private val preferences: AppPreferences,
    private val learnUseCase: LearnUseCase
) : BaseViewModel(appContext) {

    // region Live Data
    private val videos = SingleLiveEvent<HashMap<String, List<Videos>>>()
    /** Result codes of a tips load that gave no videos: NO_VIDEOS shows the learn tips only, others an error. */
    @JvmField
    val navigationEvent = SingleLiveEvent<Int>()
    //endregion

    // region Exposed properties
    val videosLiveData: LiveData<HashMap<String, List<Videos>>> = videos
    //endregion

    // region Public functions
    /**
     * Loads the troubleshooting videos (POST V004/Contentful/Videos) with the progress shown: the
     * videos kept by tag are posted to [videosLiveData]; no videos post NO_VIDEOS and an error its
     * code to [navigationEvent].
     */
    suspend fun loadTips() {
        // collect suspends until the flow ends, so loadTips returns only after the last signal;
        // DeleteStarted and DeleteFinished switch the inherited loading flag on and off around the
        // request.
        learnUseCase.getLearnResponse(createTroubleShootingRequestBody()).collect { signal ->
            when (signal) {
                DeleteCardSignal.DeleteStarted -> loadingStateMutable.value = true
                DeleteCardSignal.DeleteFinished -> loadingStateMutable.value = false
                is VideoSignal.SuccessSignal -> {
                    // An empty tag map is sent as NO_VIDEOS rather than posted, so videosLiveData
                    // only ever receives a non-empty map from this path.
                    val byTag = learnUseCase.filterVideosByTag(signal.data)
                    if (byTag.isEmpty()) navigationEvent.value = NO_VIDEOS else videos.value = byTag
                }
                is ErrorSignal -> navigationEvent.value = signal.code
            }
        }
    }

    /**
     * Gives a row only when the map holds a non-empty list for the tag: a missing tag or a tag
     * mapped to an empty list gives null; subSectionText becomes the row's text.
     */
    fun findTipItem(tag: String, subSectionText: String): TroubleshootItem? {
        return if (learnUseCase.troubleshootingVideos.containsKey(tag) &&
            learnUseCase.troubleshootingVideos.getOrDefault(tag, emptyList()).isNotEmpty()
        ) {
            TroubleshootItem.TipItem(tag, subSectionText, 0)
        } else {
            null
        }
    }

    /**
     * Uses the same non-empty rule as findTipItem and stops at the first tag that passes; an empty
     * tags list gives false.
     */
    fun hasVideosFor(tags: List<String>): Boolean {
        return tags.any { tag ->
            learnUseCase.troubleshootingVideos.containsKey(tag) &&
                    learnUseCase.troubleshootingVideos.getOrDefault(tag, emptyList()).isNotEmpty()
        }
    }

    /**
     * Filters are added in a fixed order: three general subsections, then six device subsections
     * when there is a device tag, then the mask-leak and general-discomfort filters. Each filter
     * is a list of section, subsection and, where present, a third qualifier.
     */
    suspend fun createTroubleShootingRequestBody(): VideoRequestBody {
        val filters = ArrayList<List<String>>()

        // Parent section "Troubleshooting"
        val parentSection = "troubleshooting"

        // Add requests for troubleshooting parent section and its subsections:
        val parentRequests = listOf(
            "getting-rid-of-pressure-points",
            "waking-up-frequently",
            "feeling-gassy-or-bloated"
        ).map { subTag -> listOf(parentSection, subTag) }
        filters.addAll(parentRequests)

        // Fetch the user's devices
        val deviceDetailList = (learnUseCase.dataMapper as EquipmentRepositoryImpl).getDevices()
        // Only the first device counts. With no device, or a null feed tag, the six device filters
        // are left out, e.g. no devices gives 3 + 2 = 5 filters and one tagged device gives 3 + 6
        // + 2 = 11.
        deviceDetailList.firstOrNull()?.let { dbDevice ->
            dbDevice.feedTag?.let { tag ->
                // Device-specific subsections
                val equippedSection = "troubleshooting"

                // Create requests for the subsections, filtered by the device tag
                val equippedRequests = listOf(
                    "mask-and-tube-settings",
                    "adjusting-ramp-settings",
                    "adjusting-ramp-start-pressure",
                    "tubing-management",
                    "adjusting-humidifier",
                    "nasal-issues"
                ).map { subTag ->
                    listOf(equippedSection, subTag, tag)
                }
                filters.addAll(equippedRequests)
            }
        }

        val userMaskSelected = preferences.userMaskSelected
        // A stored mask other than generic is used as is, with the stored mask type. Generic is
        // resolved to a product for the stored country and type. An empty selection resolves a
        // nasal product and pairs it with the type nasal.
        val selectedUserMaskRecommendation = if (userMaskSelected.isNotEmpty()) {
            val maskProduct = if (userMaskSelected == "generic") {
                ProductResolver.resolveProduct(
                    preferences.country,
                    preferences.userMaskTypeSelected,
                    userMaskSelected
                )
            } else {
                userMaskSelected
            }
            maskProduct to preferences.userMaskTypeSelected
        } else {
            ProductResolver.resolveProduct(
                preferences.country,
                "nasal",
                userMaskSelected
            ) to "nasal"
        }

        // The leak filter is qualified by the mask product (first of the pair), and the discomfort
        // filter by the mask type (second).
        filters.add(
            listOf(
                "troubleshooting",
                "correcting-mask-leaks",
                selectedUserMaskRecommendation.first
            )
        )
        filters.add(
            listOf(
                "troubleshooting",
                "mask-issues-general-discomfort",
                selectedUserMaskRecommendation.second
            )
        )

        return VideoRequestBody(filters, 1)
    }

    /**
     * Adds to the caller's list in place and returns that same list: the header first, then the
     * two tip rows.
     */
    fun addLearnTips(listItems: MutableList<TroubleshootItem>): List<TroubleshootItem> {
        listItems.add(
            TroubleshootItem.HeaderItem(
                appContext.getString(R.string.LEARN_TIPS)
            )
        )

        listItems.add(
            TroubleshootItem.TipItem(
                "comfort-fitting-tips",
                appContext.getString(R.string.EQUIPMENT_COMFORT_FITTING),
                17
            )
        )
        listItems.add(
            TroubleshootItem.TipItem(
                "challenges-tips",
                appContext.getString(R.string.EQUIPMENT_CHALLENGES),
                18
            )
        )

        return listItems
    }
    //endregion

    companion object {
        /** The tips load gave no videos: the screen shows the learn tips alone. */
        const val NO_VIDEOS = 3434343
    }
}
