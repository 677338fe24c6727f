package app.mask.navigation;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.mask.view.MaskModelFragment;

import ht.l_2;

import it.j_2;

import core.types.o_2;

public final class MaskModelMessageCallback extends j_2 implements l_2 {
    public final MaskModelFragment maskFragment;

    public MaskModelMessageCallback(MaskModelFragment fragment) {
        super(1);
        maskFragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        // Value must be a Number; intValue truncates a fractional value, so 3.7 shows error code
        // 3.
        int intValue = ((Number) value).intValue();
        BaseFragment.showErrorDialog(maskFragment, intValue, null, 2, null);
        return o_2.a;
    }
}
