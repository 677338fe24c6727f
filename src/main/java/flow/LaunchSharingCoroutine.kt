@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.NO_VALUE

/**
 * Collects [upstream] into [shared] according to the [started] strategy.
 */
suspend fun <T> launchSharingCoroutine(
    started: SharingStarted,
    upstream: Flow<T>,
    shared: MutableSharedFlow<T>,
    initialValue: T
) {
    when (started) {
        SharingStarted.Eagerly -> {
            upstream.collect(shared)
            return
        }

        SharingStarted.Lazily -> {
            // Waits for the first subscriber; after that, upstream is collected for good, even if
            // every subscriber leaves.
            shared.subscriptionCount.first { it > 0 }
            upstream.collect(shared)
            return
        }
    }
    val subscriptionCount = shared.subscriptionCount
    val command = started.command(subscriptionCount)
    val distinctCommand = command.distinctUntilChanged()
    // collectLatest cancels a running upstream collection when a different command arrives, so
    // STOP and reset end the active sharing.
    distinctCommand.collectLatest { command ->
        when (command) {
            SharingCommand.START -> {
                upstream.collect(shared) // Just subscribe to the upstream
            }

            SharingCommand.STOP -> {
                // Do not do anything
            }

            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                // Reset replay cache to the provided initial value
                // or reset it completely if no initial value was provided
                if (initialValue === NO_VALUE) {
                    shared.resetReplayCache()
                } else {
                    shared.tryEmit(initialValue)
                }
            }

        }
    }
}
