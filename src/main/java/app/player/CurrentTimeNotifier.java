/*
 * Runnable that reports a playback time to every listener of the owner's core, passing the core's
 * instance and the time captured when the task was built.
 */
package app.player;

import app.player.listener.PlayerListener;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentTimeNotifier implements Runnable {

    public final PlayerHost owner;
    public final float time;

    public CurrentTimeNotifier(PlayerHost owner, float time) {
        this.owner = owner;
        this.time = time;
    }

    @Override
    public final void run() {
        PlayerHost owner = this.owner;
        float f = this.time;
        // Fails before any listener is called if owner is null.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        for (PlayerListener playerListener : owner.core.getListeners()) {
            playerListener.onCurrentTime(owner.core.getInstance(), f);
        }
    }
}
