/*
 * Loads greeting cards, groups them by category priority and keeps the display list in companion
 * state that every instance shares. fetchGreetingCardList returns the cached list when it is
 * non-empty. Otherwise it fetches, rebuilds the priority map, fills the list one card per priority
 * per round through fillCards, and sorts it with GreetingModelComparator. removeCard filters a
 * card out of the map, lowers totalCards and refills the list the same way. clearCache drops all
 * three pieces of state.
 */
package greetingcard

import analytics.AnalyticsTracker
import api.error.BaseApiManager
import app.analysis.CodecUtils
import app.feeds.data.FeedsUseCaseAdapter
import app.feeds.data.GreetingCardServiceProvider
import app.greeting.ui.GreetingModelComparator
import app.greeting.ui.GreetingUiModel
import com.philips.respironics.greetingcard.FetchGreetingCardRequest
import com.philips.respironics.greetingcard.model.Category
import com.philips.respironics.greetingcard.model.Data
import com.philips.respironics.greetingcard.model.GreetingCardResponseModel
import java.util.Collections
import java.util.TreeMap

class GreetingCardUseCase(
    val apiProvider: GreetingCardServiceProvider,
    val errorHandler: CodecUtils,
    adobeAnalyticsInterface: AnalyticsTracker,
) {
    private val analytics = adobeAnalyticsInterface

    companion object {
        /**
         * Companion fields are static, so these values outlive any single instance until
         * clearCache runs.
         */
        private var responseModel: GreetingCardResponseModel? = null
        private var cardsByPriority: TreeMap<Int, List<Data>>? = null
        /**
         * Callers receive this same ArrayList, so later fetches and removals clear and refill the
         * list they hold.
         */
        val cardsCache: Lazy<ArrayList<GreetingUiModel>> = lazy { ArrayList() }

        /** Drops the cached cards, so the next user who signs in gets their own (called on log-off). */
        fun clearCache() {
            responseModel = null
            cardsByPriority = null
            // The isInitialized check avoids creating the list only to clear it.
            if (cardsCache.isInitialized()) cardsCache.value.clear()
        }
    }

    suspend fun fetchGreetingCardList(): List<GreetingUiModel> {
        val greetingCardsCached = cardsCache.value
        // An empty cache always triggers a fetch, including after an earlier fetch that yielded no
        // cards.
        if (greetingCardsCached.isNotEmpty())
            return greetingCardsCached
        val request = FetchGreetingCardRequest(1)
        when (val greetingCardServiceApiResult =
            (apiProvider as FeedsUseCaseAdapter).source.fetchCard(request)) {
            is BaseApiManager.ApiResult.ApiSuccess -> {
                val response = greetingCardServiceApiResult.data
                responseModel = response
                // A null body on success leaves the list empty, and the empty list is returned.
                if (response != null) {
                    val priorityMap = TreeMap<Int, List<Data>>()
                    val categories: List<Category>? = responseModel?.category
                    // TreeMap keeps priorities in ascending order. A category without data is
                    // skipped, and when two categories share a priority only the later one's cards
                    // are kept.
                    categories?.forEach { cat ->
                        val data = cat.data
                        data?.let { it ->
                            priorityMap[cat.priority] = it
                        }
                    }
                    cardsByPriority = priorityMap
                    greetingCardsCached.clear()
                    fillCards(cardsByPriority ?: TreeMap(), 0)
                }
            }

            is BaseApiManager.ApiResult.ApiError -> {
                val errorType = greetingCardServiceApiResult.errorType
                analytics.trackError("fetch_greeting_card_failure",
                    errorType.errorCode,
                    errorType.errorMessage,
                    "")
                // On error the list is returned unsorted; it is empty here because a non-empty
                // cache returns earlier.
                return greetingCardsCached
            }
        }
        Collections.sort(greetingCardsCached, GreetingModelComparator())
        return greetingCardsCached
    }

    /**
     * Takes the index-th card of each priority, lowest key first. It repeats with the next index
     * while the cache is below both displayCards and totalCards and a priority still holds a card
     * at that index. Example: priorities 1:[a,b] and 2:[c], with displayCards and totalCards of 3,
     * give a and c, then b.
     */
    private fun fillCards(priorityMap: TreeMap<Int, List<Data>>?, index: Int) {
        priorityMap ?: return
        for (entry in priorityMap.entries) {
            val key = entry.key
            val value = entry.value
            // A priority with no card at this index adds nothing in this round.
            if (value.size > index) {
                val item = value[index]
                val greetingCardsCached = cardsCache.value
                greetingCardsCached.add(
                    GreetingUiModel().also {
                        it.id = item.id
                        it.header = item.header
                        it.type = item.type
                        it.message = item.message
                        it.priority = key
                        if (item.actions != null) {
                            item.actions?.let {
                                it1 -> it.actionList = it1 }
                        }
                    }
                )
            }
            // The pass stops as soon as the cache holds displayCards cards.
            val displayLimit = responseModel?.displayCards
            if (displayLimit != null && cardsCache.value.size >= displayLimit)
                break
        }
        // Without a response model there are no limits to check, so no deeper round runs.
        responseModel ?: return
        // Each round goes one index deeper. Example: with totalCards 2 and priorities 1:[a,b] and
        // 2:[c], round 0 adds a and c, and the size of 2 then stops the recursion before b.
        if (cardsCache.value.size < responseModel!!.displayCards
            && cardsCache.value.size < responseModel!!.totalCards && !priorityMap.isEmpty()
            && priorityMap.values.any { it.size > index + 1 }) {
            fillCards(priorityMap, index + 1)
        }
    }

    //removing the card from the list of cards and filling the empty places from next lower priority cards.
    fun removeCard(id: String): List<GreetingUiModel> {
        // An empty id leaves the cache and totalCards untouched.
        if (id.isEmpty()) {
            return cardsCache.value
        }
        cardsByPriority?.entries?.forEach {
            val currentlist = it.value
            // Every card with this id is removed, whatever its priority.
            val filteredList = currentlist.filter { card -> card.id != id }
            cardsByPriority?.set(it.key, filteredList)
        }
        cardsCache.value.clear()
        // This line needs a fetched response model; with a null model, the !! on totalCards
        // throws.
        responseModel?.totalCards = responseModel?.totalCards!! - 1
        // Rebuilding from index 0 lets a card that was beyond the old displayCards cutoff enter
        // the list.
        fillCards(cardsByPriority, 0)
        Collections.sort(cardsCache.value, GreetingModelComparator())
        return cardsCache.value
    }

}
