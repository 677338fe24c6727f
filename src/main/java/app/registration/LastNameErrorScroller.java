/*
 * Routes an Integer message resource to the last-name input layout and scrolls the enclosing
 * ScrollView to it. Both views are looked up through the fragment's binding on each call rather
 * than cached.
 */
package app.registration;

import android.widget.ScrollView;

import com.philips.dreammapper.registration.view.CreateAccountFragment;
import com.philips.platform.uid.view.widget.InputValidationLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import viewutils.ViewUtils;

/** Display the last name error and force it to be visible on the screen, if existing. */
public final class LastNameErrorScroller extends Lambda implements Function1 {
    public final CreateAccountFragment fragment;
    
    /**
     * Arity 1 is passed to the Kotlin Lambda base for the single Integer argument of invoke.
     */
    public LastNameErrorScroller(final CreateAccountFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        Integer it = (Integer)p1;
        InputValidationLayout lastnameInputLayout = this.fragment.getBinding().lastnameInputLayout;
        Intrinsics.checkNotNullExpressionValue(lastnameInputLayout, "mBinding.lastnameInputLayout");
        // A null message id fails here with a named NullPointerException before the unboxing on
        // the next line.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        int error = it;
        ScrollView scrollViewParent = this.fragment.getBinding().scrollViewParent;
        Intrinsics.checkNotNullExpressionValue(scrollViewParent, "mBinding.scrollViewParent");
        ViewUtils.showErrorAndScroll(lastnameInputLayout, error, scrollViewParent);
        return Unit.INSTANCE;
    }

}
