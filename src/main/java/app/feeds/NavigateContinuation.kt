package app.feeds

import com.philips.dreammapper.feeds.viewmodel.FeedsViewModel

import com.philips.sleepmapper.root.R
import feeds.ScreenNavigationMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class NavigateContinuation(private val id: String,
                           private val model: FeedsViewModel,
                           private val tag: String,
                           private val reset: Boolean) : suspend (CoroutineScope) -> Unit {
    /** The form the feeds screen launches: a continuation last (unused). */
    constructor(id: String, model: FeedsViewModel, tag: String, reset: Boolean, cont: Continuation<*>?) : this(id, model, tag, reset)

    override suspend fun invoke(scope: CoroutineScope) = notify()

    suspend fun notify() {
        // A non-empty id is a web address: posted as the title (the screen opens it) and skips the tag lookup.
        if (!id.isEmpty()) {
            model.mutableTitle.postValue(id)
        } else {
            val navMap = (model.repository.screenNavigationMapInstance as ScreenNavigationMap).screenIds
            // Stays 0 when the tag is absent, so nothing is posted.
            var id = 0
            if (navMap.containsKey(tag)) {
                id = navMap[tag] as Int
            }
            // Troubleshoot (highlight) and equipment (badge count) actions go to their own LiveData
            // instead of the subtitle, as the screen reads them.
            if (id > 0 && id != R.id.action_feeds_to_dynamic_container_troubleshoot && id != R.id.action_feeds_to_dynamic_container_equipment) {
                model.mutableSubtitle.postValue(id)
            } else if (id == R.id.action_feeds_to_dynamic_container_troubleshoot) {
                model.mutableHighlight.postValue(id)
            } else if (id == R.id.action_feeds_to_dynamic_container_equipment) {
                model.mutableBadgeCount.postValue(id)
            }
        }
        // Runs in every branch.
        model.resetNav(reset)
    }
}
