/*
 * Runnable that reports a video duration to every listener of the owner's core, passing the core's
 * instance and the duration fixed at construction.
 */
package app.player;

import app.player.listener.PlayerListener;

import kotlin.jvm.internal.Intrinsics;

public final class DurationNotifier implements Runnable {

    public final PlayerHost owner;
    public final float duration;

    public DurationNotifier(PlayerHost owner, float duration) {
        this.owner = owner;
        this.duration = duration;
    }

    @Override
    public final void run() {
        PlayerHost owner = this.owner;
        float duration = this.duration;
        // The null check runs before the loop, so a missing owner reaches no listener.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        for (PlayerListener playerListener : owner.core.getListeners()) {
            playerListener.onDuration(owner.core.getInstance(), duration);
        }
    }
}
