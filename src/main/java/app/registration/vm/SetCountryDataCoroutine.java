/*
 * Coroutine body that records a chosen country on the registration view model's country info from
 * one string resource id. invoke and create copy the view model, resource id and context into a
 * fresh instance, and invoke runs invokeSuspend immediately. The body stores the id as mode, the
 * resolved string as country and the repository's key for that id as countryCode, in that order.
 */
package app.registration.vm;

import android.content.Context;

import com.philips.dreammapper.registration.viewmodel.RegisterViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        f = "RegisterViewModel.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.philips.dreammapper.registration.viewmodel.RegisterViewModel$setCountryData$1"
)
public final class SetCountryDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RegisterViewModel viewModel;  public final Context context; public final int itemRes;

    public SetCountryDataCoroutine(RegisterViewModel viewModel, int itemRes, Context context, Continuation<? super SetCountryDataCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.itemRes = itemRes;
        this.context = context;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Continuation completion = (Continuation) p2;
        SetCountryDataCoroutine coroutine = new SetCountryDataCoroutine(this.viewModel, this.itemRes, context, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(final Object value, Continuation<?> completion) {
        SetCountryDataCoroutine coroutine = new SetCountryDataCoroutine(this.viewModel, this.itemRes, context, (Continuation) completion);
        return (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {

        ResultKt.throwOnFailure(outcome);
        // mode keeps the raw resource id, not the display text.
        viewModel.getCountryInfo().mode = itemRes;

        String value = context.getString(itemRes);

        Intrinsics.checkNotNullExpressionValue(value, "context.getString(item)");
        viewModel.getCountryInfo().country = (value);

        // countryCode comes from the repository lookup by the same resource id; if that lookup
        // returns null the check below throws before countryCode is written, but mode and country
        // are already updated.
        value = viewModel.registrationRepository.keyForValue(itemRes);
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        viewModel.getCountryInfo().countryCode = (value);
        return Unit.INSTANCE;
    }


}
