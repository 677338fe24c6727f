/*
 * One-argument callback for the splash screen that ignores its argument and launches a coroutine
 * in the fragment's lifecycle scope. That coroutine runs SplashObserverCoroutine's rooted-device
 * observation for this fragment.
 */
package splash;

import com.philips.dreammapper.splash.view.SplashFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Lambda;

import coroutines.CoroutineLauncher;

public final class DecisionStarter extends Lambda implements Function1 {
    public final SplashFragment fragment;

    public DecisionStarter(SplashFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Function2<Object, Continuation<? super Unit>, Object> observer = (scope, continuation) -> SplashObserverCoroutine.INSTANCE.observeRootedDevice(fragment, continuation);
        // Because the launch is tied to the lifecycle scope, the observation is cancelled once the
        // fragment's lifecycle is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, 0,
                observer, 3, null);

        return Unit.INSTANCE;
    }
}
