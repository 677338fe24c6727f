/*
 * Click handler for an equipment list row: when its view is clicked, it reports the row's event
 * type to the listener held by the row's view holder, with no video attached.
 */
package app.equipment;

import android.view.View;

import com.philips.dreammapper.learn.view.equipment.EquipmentEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class EquipmentClickAction extends Lambda implements Function1 {
    public final EquipmentViewHolder.EquipmentItemViewHolder holder;
    public final EquipmentEvent.TypedEvent item;

    public EquipmentClickAction(EquipmentViewHolder.EquipmentItemViewHolder equipmentItemViewHolder, EquipmentEvent.TypedEvent typedEvent) {
        super(1);
        this.holder = equipmentItemViewHolder;
        this.item = typedEvent;
    }

    @Override
    public Object invoke(Object view) {
        // A null view throws here, before the listener is called.
        Intrinsics.checkNotNullParameter((View) view, "it");
        this.holder.equipmentAdapter.onAction(this.item.type, (EquipmentEvent.VideoEvent) null);
        return Unit.INSTANCE;
    }
}
