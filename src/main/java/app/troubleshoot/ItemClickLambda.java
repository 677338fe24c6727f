/*
 * Implements a one-argument Kotlin function for a row tap: it checks the view argument, then hands
 * the captured tip to the StepViewHolder's listener and returns Unit.
 */
package app.troubleshoot;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import com.philips.dreammapper.learn.view.troubleshoot.TroubleshootItem;

/**
 * Click handler for one tip row. It forwards the step captured at creation to the holder's
 * listener.
 */
public final class ItemClickLambda extends Lambda implements Function1 {
    public final TroubleshootViewHolder.StepViewHolder holder;
    public final TroubleshootItem.TipItem step;

    public ItemClickLambda(TroubleshootViewHolder.StepViewHolder stepViewHolder, TroubleshootItem.TipItem tipItem) {
        // Arity 1 matches the single View that invoke receives.
        super(1);
        this.holder = stepViewHolder;
        this.step = tipItem;
    }

    @Override
    public Object invoke(Object it) {
        // A null argument throws here, so the listener is never called; beyond this check the view
        // is unused.
        Intrinsics.checkNotNullParameter((View) it, "it");
        TroubleshootViewHolder.StepViewHolder stepViewHolder = this.holder;
        stepViewHolder.step.onItemClick(this.step);
        return Unit.INSTANCE;
    }
}
