/*
 * Coroutine body that removes one card from the dashboard cache and publishes the cards that
 * remain. If the removal leaves no cards, greeting items built from the context are published
 * instead, so dismissing the last card shows greetings rather than an empty list. The resulting
 * collection is wrapped in an Event and set on the view model's mutable dashboard LiveData.
 */
package dashboard.coroutines;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.philips.dreammapper.dashboard.viewmodel.DashBoardFragmentViewModel;

import java.util.Collection;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ui.Event;

@DebugMetadata(c = "com.philips.dreammapper.dashboard.viewmodel.DashBoardFragmentViewModel$dismissCard$1", f = "DashBoardFragmentViewModel.kt", l = {}, m = "invokeSuspend")
public final class DismissCardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DashBoardFragmentViewModel viewModel;

    public final String cardId;

    public final Context context;

    public DismissCardCoroutine(DashBoardFragmentViewModel dashBoardFragmentViewModel, String cardId, Context context, Continuation<? super DismissCardCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = dashBoardFragmentViewModel;
        this.cardId = cardId;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DismissCardCoroutine(viewModel, cardId, context, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Like create, invoke makes a fresh coroutine with the same view model, card id and
        // context, then runs its body to the end.
        DismissCardCoroutine coroutine = new DismissCardCoroutine(viewModel, cardId, context, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableLiveData mutableDashboard = viewModel.getMutableDashboard();
        // The collection returned by removeCard is treated as the full list to show next.
        Collection items = viewModel.getCache().removeCard(cardId);
        DashBoardFragmentViewModel dashBoardFragmentViewModel = viewModel;
        Context context = this.context;
        if (items.isEmpty()) {
            items = DashBoardFragmentViewModel.buildGreetingItems(dashBoardFragmentViewModel, context);
        }
        // LiveData.setValue must be called on the main thread, so this body has to run there.
        mutableDashboard.setValue(new Event<>((Collection) items));

        return Unit.INSTANCE;
    }
}
