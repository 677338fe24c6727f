/*
 * Handles radio-button clicks on a mask type row. The adapter, holder and type are captured when
 * the row is bound, and a click passes them to MaskAdapter.selectType.
 */
package app.mask.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import mask.MaskType;

public final class MaskTypeClickListener implements View.OnClickListener {
    public final MaskAdapter adapter;
    public final MaskAdapter.TypeViewHolder holder;
    public final MaskType maskTypeItem;

    public MaskTypeClickListener(MaskAdapter adapter, MaskAdapter.TypeViewHolder holder, MaskType maskTypeItem) {
        this.adapter = adapter;
        this.holder = holder;
        this.maskTypeItem = maskTypeItem;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.adapter, "this$0");
        Intrinsics.checkNotNullParameter(this.holder, "this$1");
        Intrinsics.checkNotNullParameter(this.maskTypeItem, "$maskTypeItem");
        // The position is read at click time, so it reflects where the row is now rather than
        // where it was when bound.
        MaskAdapter.selectType(this.adapter, this.holder.getAdapterPosition(), this.holder.binding, this.maskTypeItem);
    }
}
