package app.feeds

import com.philips.dreammapper.feeds.viewmodel.FeedsViewModel

import com.philips.sleepmapper.root.R

internal class NavigateContinuation(private val id: String,
                           private val model: FeedsViewModel,
                           private val tag: String,
                           private val reset: Boolean) {

    fun notify() {
        // A non-empty id is posted as the subtitle and skips the tag lookup.
        if (!id.isEmpty()) {
            model.mutableSubtitle.postValue(id)
        } else {
            val navMap = model.repository.responsesByTag
            // Stays 0 when the tag is absent, so nothing is posted.
            var id = 0
            if (navMap.containsKey(tag)) {
                id = navMap[tag] as Int
            }
            // Troubleshoot and equipment actions go to their own LiveData instead of the
            // highlight.
            if (id > 0 && id != R.id.action_feeds_to_dynamic_container_troubleshoot && id != R.id.action_feeds_to_dynamic_container_equipment) {
                model.mutableHighlight.postValue(id)
            } else if (id == R.id.action_feeds_to_dynamic_container_troubleshoot) {
                model.mutableBadgeCount.postValue(id)
            } else if (id == R.id.action_feeds_to_dynamic_container_equipment) {
                model.mutableEquipmentNavigation.postValue(id)
            }
        }
        // Runs in every branch.
        model.resetNav(reset)
    }
}
