/*
 * Click callback for a link row: when invoked, it hands its LinkItem to the listener of the
 * LinkHolder it was built with.
 */
package learn.apnea.adapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ItemClickHandler extends Lambda implements Function1 {

    public final ItemViewHolder.LinkHolder holder;

    public final ItemModel.LinkItem itemModel;

    @Override
    public final Object invoke(Object p1) {
        holder.listener.onItemClicked(itemModel);
        return Unit.INSTANCE;
    }

    public ItemClickHandler(ItemViewHolder.LinkHolder holder, ItemModel.LinkItem itemModel) {
        super(1);
        this.holder = holder;
        this.itemModel = itemModel;
    }

}
