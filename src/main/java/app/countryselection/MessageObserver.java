/*
 * Observer that passes each message code from the country selection view model to the fragment's
 * error handling.
 */
package app.countryselection;

import com.philips.dreammapper.countryselection.view.CountrySelectionFragment;
import com.philips.dreammapper.main.view.BaseFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class MessageObserver extends Lambda implements Function1 {
    public final CountrySelectionFragment fragment;

    public MessageObserver(CountrySelectionFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public Object invoke(Object obj) {
        Integer num = (Integer) obj;
        CountrySelectionFragment currentFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(num, "it");
        // The code is passed with an empty string as the second argument; a null code fails the
        // check above before this call.
        currentFragment.handleErrorCode(num.intValue(), "");
        return Unit.INSTANCE;
    }
}
