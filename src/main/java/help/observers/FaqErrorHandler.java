/*
 * Observer for FAQ error codes that passes each non-null code to the fragment's shared error
 * handling, with an empty second argument.
 */
package help.observers;

import com.philips.dreammapper.help.view.FaqFragment;
import com.philips.dreammapper.main.view.BaseFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FaqErrorHandler extends Lambda implements Function1 {
    public final FaqFragment fragment;

    @Override
    public Object invoke(Object obj) {
        Integer num = (Integer) obj;
        FaqFragment faqFragment = this.fragment;
        // A null code throws here instead of being handled.
        Intrinsics.checkNotNullExpressionValue(num, "it");
        faqFragment.handleErrorCode(num.intValue(), "");
        return Unit.INSTANCE;
    }

    public FaqErrorHandler(FaqFragment faqFragment) {
        super(1);
        this.fragment = faqFragment;
    }
}
