/*
 * Runnable that reports how much of the video has loaded to every listener of the owner's core,
 * together with the core's instance.
 */
package app.player;

import app.player.listener.PlayerListener;

import kotlin.jvm.internal.Intrinsics;

public final class LoadedFractionNotifier implements Runnable {

    /**
     * Captured once at construction, so each run reports the same value even if loading has moved
     * on.
     */
    public final float fraction;

    public final PlayerHost owner;

    public LoadedFractionNotifier(PlayerHost owner, float fraction) {
        this.owner = owner;
        this.fraction = fraction;
    }

    @Override
    public final void run() {
        PlayerHost owner = this.owner;
        float fraction = this.fraction;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        for (PlayerListener playerListener : owner.core.getListeners()) {
            playerListener.onLoadedFraction(owner.core.getInstance(), fraction);
        }
    }
}
