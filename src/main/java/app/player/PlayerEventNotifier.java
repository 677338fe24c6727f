/*
 * Runnable whose integer kind, fixed at construction, picks the work: either each listener of the
 * owner's core hears onReady with the core's instance, or control goes to the core's dispatch.
 */
package app.player;

import app.player.listener.PlayerListener;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerEventNotifier implements Runnable {

    /**
     * Only 0 is tested for; every other value, negative ones included, takes the default branch.
     */
    public final int kind;

    public final PlayerHost owner;

    public PlayerEventNotifier(PlayerHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // kind 0 notifies the listeners that the player is ready, any other kind dispatches to the core
        switch (kind) {
            default:
                PlayerHost owner = this.owner;
                // Checked in each branch separately, so a null owner fails before dispatch or
                // before any listener is called.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.core.dispatch();
                break;
            case 0:
                PlayerHost owner2 = this.owner;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                for (PlayerListener playerListener : owner2.core.getListeners()) {
                    playerListener.onReady(owner2.core.getInstance());
                }
                break;
        }
    }
}
