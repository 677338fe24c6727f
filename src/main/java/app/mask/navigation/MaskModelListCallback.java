package app.mask.navigation;

import com.philips.dreammapper.mask.view.MaskModelFragment;

import app.mask.adapter.MaskAdapter;

import ht.l_2;

import ib.z1_2;

import it.j_2;

import java.util.ArrayList;

import core.types.o_2;

public final class MaskModelListCallback extends j_2 implements l_2 {
    public final MaskModelFragment maskFragment;

    public MaskModelListCallback(MaskModelFragment fragment) {
        super(1);
        maskFragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        // Any value other than an ArrayList throws ClassCastException here.
        ArrayList list = (ArrayList) value;
        maskFragment.getMaskTypeAdapter().viewType = 51;
        MaskAdapter adapter = maskFragment.getMaskTypeAdapter();
        z1_2.k(list, "it");
        adapter.maskModelList = list;
        // The adapter is attached only after viewType and the list are set, so binding sees both.
        maskFragment.getBinding().maskModelRecyclerView.setAdapter(maskFragment.getMaskTypeAdapter());
        return o_2.a;
    }
}
