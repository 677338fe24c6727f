/*
 * Supplies the lazy value for the greeting adapter's selected model: each call returns the static
 * GreetingUiModel.DEFAULT and creates it with default arguments only while it is still null, so
 * all callers share one instance.
 */
package app.greetingcard;

import app.greeting.ui.GreetingUiModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GreetingLazyInitializer extends Lambda implements Function0 {
    public static final GreetingLazyInitializer instance = new GreetingLazyInitializer();

    @Override
    public Object invoke() {
        if (GreetingUiModel.DEFAULT == null) {
            GreetingUiModel.DEFAULT = new GreetingUiModel(null, null, null, null, 0, null, null, null, null, 0, null, 2047);
        }
        return GreetingUiModel.DEFAULT;
    }

    public GreetingLazyInitializer() {
        super(0);
    }
}
