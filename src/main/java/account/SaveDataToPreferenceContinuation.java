/*
 * A suspend-lambda body that writes one string into the repository's preferences as the active
 * user name. A caller runs it through invoke, which uses create to build a fresh instance with the
 * same repository and string, then runs invokeSuspend on that instance. The body has no suspension
 * point, so each run finishes in a single call and returns Unit.
 */
package account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.philips.dreammapper.registration.data.datasource.RegisterLocalDataSourceImpl$saveDataToPreference$2", f = "RegisterLocalDataSourceImpl.kt", l = {}, m = "invokeSuspend")
public final class SaveDataToPreferenceContinuation extends SuspendLambda implements Function2 {
    public final String data;
    public final RegisterLocalDataSourceImpl repository;

    public SaveDataToPreferenceContinuation(RegisterLocalDataSourceImpl repository, String data, Continuation<? super SaveDataToPreferenceContinuation> continuation) {
        // The 2 passed to super is the lambda's arity, matching the two arguments that invoke
        // takes.
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.data = data;
    }

    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value is checked first, so a failure handed in as the result is rethrown
        // before any preference is written.
        ResultKt.throwOnFailure(obj);
        this.repository.sharedPreferencesHelper.setActiveUserName(this.data);
        return Unit.INSTANCE;
    }

    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Each call builds a new instance bound to the given continuation, so a body that has
        // already run is never reused.
        return (Continuation<Unit>) (Continuation) new SaveDataToPreferenceContinuation(this.repository, this.data, (Continuation) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // Unit is passed in as the starting result, so the failure check in invokeSuspend passes
        // and the write goes ahead.
        return ((SaveDataToPreferenceContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
