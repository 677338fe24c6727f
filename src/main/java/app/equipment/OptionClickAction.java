/*
 * Click handler for a video row: on click, it passes the fixed action code 4 and the row's video
 * option to the listener held by the row's view holder.
 */
package app.equipment;

import android.view.View;

import com.philips.dreammapper.learn.view.equipment.EquipmentEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class OptionClickAction extends Lambda implements Function1 {
    public final EquipmentViewHolder.SharedPrefViewHolder holder;
    public final EquipmentEvent.VideoEvent option;

    public OptionClickAction(EquipmentViewHolder.SharedPrefViewHolder sharedPrefViewHolder, EquipmentEvent.VideoEvent videoEvent) {
        super(1);
        this.holder = sharedPrefViewHolder;
        this.option = videoEvent;
    }

    @Override
    public Object invoke(Object view) {
        // The clicked view must not be null; the check throws before any callback is made.
        Intrinsics.checkNotNullParameter((View) view, "it");
        this.holder.equipmentAdapter.onAction(4, this.option);
        return Unit.INSTANCE;
    }
}
