/*
 * Maps a Boolean to the state of the account creation form's next button: true enables it at full
 * opacity, and false disables it through ViewUtils.disableWithAlphaDefault.
 */
package app.registration;

import com.philips.dreammapper.registration.view.CreateAccountFragment;
import com.philips.platform.uid.view.widget.Button;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import viewutils.ViewUtils;

/**
 * Handle the behavior of the next button upon status changes.
 */
public final class NextButtonEnabler extends Lambda implements Function1 {
    public final CreateAccountFragment fragment;

    /**
     * super(1) gives the Kotlin Lambda base an arity of one for the Boolean argument.
     */
    public NextButtonEnabler(CreateAccountFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        Boolean it = (Boolean)p1;
        // A null argument fails here with a named message instead of on unboxing at the if.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Button button;
        if (it) {
            int defaultValue = CreateAccountFragment.DEFAULT_VALUE;
            button = this.fragment.getBinding().createAccountNextButton;
            Intrinsics.checkNotNullExpressionValue(button, "mBinding.createAccountNextButton");
            ViewUtils.enableWithFullAlpha(button);
        } else {
            int defaultValue = CreateAccountFragment.DEFAULT_VALUE;
            button = this.fragment.getBinding().createAccountNextButton;
            Intrinsics.checkNotNullExpressionValue(button, "mBinding.createAccountNextButton");
            ViewUtils.disableWithAlphaDefault(button, 0.0f, 1);
        }

        // Unit.INSTANCE stands for no value, since Function1 must return an object.
        return Unit.INSTANCE;
    }

}
