/*
 * Wraps a ChangeEmailFragment as a no-argument Kotlin function that calls navigateBack and returns
 * Unit. super(0) records the arity of zero.
 */
package app.ui.click;

import com.philips.dreammapper.changeemail.view.ChangeEmailFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ChangeEmailBackAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChangeEmailFragment fragment;

    public ChangeEmailBackAction(
            ChangeEmailFragment changeEmailFragment
    ) {
        super(0);
        this.fragment = changeEmailFragment;
    }

    @Override
    public Unit invoke() {
        fragment.navigateBack();
        return Unit.INSTANCE;
    }
}
