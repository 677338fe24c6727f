package app.troubleshoot2;

import android.view.View;

import ht.l_2;

import ib.z1_2;

import it.j_2;

import core.types.o_2;

import com.philips.dreammapper.learn.view.troubleshoot.TroubleshootItem;

/**
 * Click handler for one tip row. It forwards the step captured at creation to the holder's
 * listener.
 */
public final class ItemClickLambda extends j_2 implements l_2 {
    public final TroubleshootViewHolder.StepViewHolder $holder;
    public final TroubleshootItem.TipItem $step;

    public ItemClickLambda(TroubleshootViewHolder.StepViewHolder stepViewHolder, TroubleshootItem.TipItem tipItem) {
        super(1);
        this.$holder = stepViewHolder;
        this.$step = tipItem;
    }

    @Override
    public Object invoke(Object it) {
        z1_2.l((View) it, "it");
        TroubleshootViewHolder.StepViewHolder stepViewHolder = this.$holder;
        stepViewHolder.step.onItemClick(this.$step);
        return o_2.a;
    }
}
