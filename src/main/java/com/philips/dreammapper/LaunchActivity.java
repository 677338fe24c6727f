/*
 * Entry activity that shows the splash screen and then, from a coroutine on its lifecycle scope,
 * starts AppMainActivity and finishes itself. onCreate installs the splash, runs super.onCreate,
 * sets the keep-on-screen condition from SplashConditions, and only then launches the
 * StartMainActivity lambda.
 */
package com.philips.dreammapper;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import main.ui.AppContextWrapper;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.philips.dreammapper.main.view.AppMainActivity;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.core.splashscreen.SplashScreen;

import startup.SplashConditions;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class LaunchActivity extends AppContextWrapper {
    public static final int DEFAULT_VALUE = 0;

    // Opens the main screen and closes this activity.
    @DebugMetadata(c = "com.philips.dreammapper.LaunchActivity$onCreate$2", f = "LaunchActivity.kt", l = {}, m = "invokeSuspend")
    private final class StartMainActivity extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        // The arity 2 matches Function2: a coroutine scope plus the continuation.
        public StartMainActivity(Continuation<? super StartMainActivity> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            new StartMainActivity((Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            // Unit is never a failure result, so this check cannot throw here.
            ResultKt.throwOnFailure(unit);
            LaunchActivity launchActivity = LaunchActivity.this;
            // invoke runs the body directly, starting the main screen without going through create
            // or invokeSuspend.
            launchActivity.startActivity(new Intent(LaunchActivity.this, AppMainActivity.class));
            // finish comes after startActivity, so this activity closes only once the next one has
            // been requested.
            LaunchActivity.this.finish();
            return unit;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // The incoming value obj is ignored; a fresh instance bound to the given continuation
            // is returned.
            return (Continuation<Unit>) (Continuation) new StartMainActivity((Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the resumed result holds a failure, it is rethrown here, so the main screen is
            // started only on success.
            ResultKt.throwOnFailure(obj);
            LaunchActivity launchActivity = LaunchActivity.this;
            launchActivity.startActivity(new Intent(LaunchActivity.this, AppMainActivity.class));
            LaunchActivity.this.finish();
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The library picks the API 31 variant on API 31 and later, the base compat class before.
        // The splash is installed before super.onCreate, and its keep condition is set immediately
        // after.
        SplashScreen splashScreenCompatApi31 = SplashScreen.installSplashScreen(this);
        super.onCreate(bundle);
        // The splash stays visible while the keep condition returns true.
        splashScreenCompatApi31.setKeepOnScreenCondition(SplashConditions.KEEP_ON_SCREEN);
        // The lambda passed here has a null continuation, so running it relies on create to bind a
        // fresh instance to a real one.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, (Function2) new StartMainActivity(null), 3, null);
    }
}
