/*
 * Writes a login result into the preferences helper of a LoginLocalDataSourceImpl as a Kotlin
 * suspend lambda with two parameters. invoke builds a fresh copy bound to the given continuation
 * and runs invokeSuspend on that copy directly. create likewise copies the captured values, so
 * each run works on its own instance. invokeSuspend finishes in one pass without suspending: it
 * stores the user name, stores the session id only when it is not null, then stores the session
 * key and returns Unit.
 */
package app.login;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.philips.dreammapper.login.data.datasource.LoginLocalDataSourceImpl$saveDataToPreference$2", f = "LoginLocalDataSourceImpl.kt", l = {}, m = "invokeSuspend")
public final class SaveDataToPreferenceCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LoginLocalDataSourceImpl dataSourceImpl;
    public final String userName;
    public final String sessionId;
    public final String sessionKey;

    @Override
    public Object invoke(CoroutineScope o1, Continuation<? super Unit> o2) {
        CoroutineScope coroutineScope = (CoroutineScope) o1;
        Continuation continuation = (Continuation) o2;
        // The captured values are copied onto a new instance tied to the caller's continuation
        // instead of running on this one.
        SaveDataToPreferenceCoroutine coroutine = new SaveDataToPreferenceCoroutine(dataSourceImpl, userName, sessionId, sessionKey, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the incoming value is a failed Result, so a failed resume never reaches
        // the preference writes.
        ResultKt.throwOnFailure(obj);
        dataSourceImpl.sharedPreferencesHelper.setActiveUserName(userName);
        String str = this.sessionId;
        // A null session id leaves any stored id untouched, while userName and sessionKey are
        // passed to their setters even when they are null.
        if (str != null) {
            dataSourceImpl.sharedPreferencesHelper.setUserSessionId(str);
        }
        dataSourceImpl.sharedPreferencesHelper.setUserSessionKey(sessionKey);
        return Unit.INSTANCE;
    }

    public SaveDataToPreferenceCoroutine(LoginLocalDataSourceImpl dataSourceImpl, String userName, String sessionId, String sessionKey, Continuation<? super SaveDataToPreferenceCoroutine> continuation) {
        // An arity of 2 matches the Function2 interface this lambda implements.
        super(2, (Continuation) continuation);
        this.dataSourceImpl = dataSourceImpl;
        this.userName = userName;
        this.sessionId = sessionId;
        this.sessionKey = sessionKey;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveDataToPreferenceCoroutine(dataSourceImpl, userName, sessionId, sessionKey, (Continuation) continuation);
    }
}
