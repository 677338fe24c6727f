/*
 * A click on a track option reconfigures the player, but only when K(29) is true for it. The click
 * rebuilds the player's V() parameters, adds an h0_2 built from the event listener and
 * trackConfig.b, and applies g with trackConfig.a.b.c and false. The result is set through H. The
 * adapter's q then receives trackConfig.c, and the adapter's dialog y is dismissed.
 */
package app.ui.playercontrols;

import android.view.View;

import java.util.Objects;

import p3.b0_2;
import p3.g0_2;
import p3.h0_2;

public final class TrackSelectionClickListener implements View.OnClickListener {

    public final androidx.media3.ui.c_2.l_2 adapter;
    public final b0_2 player;
    public final g0_2 eventListener;
    public final androidx.media3.ui.c_2.k_2 trackConfig;

    public TrackSelectionClickListener(androidx.media3.ui.c_2.l_2 adapter, b0_2 player, g0_2 eventListener, androidx.media3.ui.c_2.k_2 trackConfig) {
        this.adapter = adapter;
        this.player = player;
        this.eventListener = eventListener;
        this.trackConfig = trackConfig;
    }

    @Override
    public final void onClick(View v) {
        androidx.media3.ui.c_2.l_2 adapter = this.adapter;
        b0_2 player = this.player;
        g0_2 eventListener = this.eventListener;
        androidx.media3.ui.c_2.k_2 trackConfig = this.trackConfig;
        // A null adapter throws NullPointerException here, before the player is touched.
        Objects.requireNonNull(adapter);

        // When K(29) is false, nothing is changed and the dialog stays open.
        if (player.K(29)) {
            player.H(player.V().a().e(
                    new h0_2(
                            eventListener,
                            ad.p_2.A(trackConfig.b)
                    )
            ).g(trackConfig.a.b.c, false).a());


            // q runs only after the new parameters are applied, and the dialog closes last.
            adapter.q(trackConfig.c);
            adapter.this$0.y.dismiss();
        }
    }
}
