package learn.apnea.adapter;

import ht.l_2;

import it.j_2;

import core.types.o_2;

/**
 * One-argument callback that passes the held LinkItem to the link holder's listener. Its own
 * argument is ignored.
 */
public final class ItemClickHandler extends j_2 implements l_2 {

    public final ItemViewHolder.LinkHolder holder;

    public final ItemModel.LinkItem itemModel;

    @Override
    public final Object invoke(Object p1) {
        holder.listener.onItemClicked(itemModel);
        return o_2.a;
    }

    public ItemClickHandler(ItemViewHolder.LinkHolder holder, ItemModel.LinkItem itemModel) {
        super(1);
        this.holder = holder;
        this.itemModel = itemModel;
    }

}
