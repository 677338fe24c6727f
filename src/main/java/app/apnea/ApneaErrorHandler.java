/*
 * Kotlin one-argument function that reads a numeric status code and, for any code other than 200,
 * shows the fragment's error dialog with a message resource chosen for that code and a no-op
 * action.
 */
package app.apnea;

import com.philips.dreammapper.learn.view.apnea.ApneaFragment;
import com.philips.dreammapper.main.view.BaseFragment;
import main.ui.NoOpAction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ApneaErrorHandler extends Lambda implements Function1 {

    public final ApneaFragment fragment;

    public ApneaErrorHandler(ApneaFragment fragment) {
        super(1);
        this.fragment = fragment;

    }

    @Override
    public Object invoke(Object p1) {
        int code = ((Number)p1).intValue();

        // Only 200 is treated as success; for example, 404 or 500 both open the dialog.
        if (code != 200)
            this.fragment.showErrorDialog(BaseFragment.Companion.errorMessageResId(this.fragment, code), NoOpAction.INSTANCE);

        return Unit.INSTANCE;
    }
}
