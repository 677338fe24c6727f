/*
 * Receives an ArrayList of mask models and shows it in the fragment's model RecyclerView: the mask
 * adapter is set to view type 51, given the list, then attached to that RecyclerView.
 */
package app.mask.navigation;

import com.philips.dreammapper.mask.view.MaskModelFragment;

import app.mask.adapter.MaskAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import kotlin.Unit;

public final class MaskModelListCallback extends Lambda implements Function1 {
    public final MaskModelFragment maskFragment;

    public MaskModelListCallback(MaskModelFragment fragment) {
        super(1);
        maskFragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        ArrayList list = (ArrayList) value;
        // View type and list are both put on the adapter before setAdapter, so the RecyclerView
        // binds with them already in place; a null list throws at the check below and the adapter
        // is then left with the new view type but its old list.
        maskFragment.getMaskTypeAdapter().viewType = 51;
        MaskAdapter adapter = maskFragment.getMaskTypeAdapter();
        Intrinsics.checkNotNullExpressionValue(list, "it");
        adapter.maskModelList = list;
        maskFragment.getBinding().maskModelRecyclerView.setAdapter(maskFragment.getMaskTypeAdapter());
        return Unit.INSTANCE;
    }
}
