/*
 * Makes the splash screen's decisions. migratePreviousUsers asks each root checker about the
 * device; the first positive sets ready and stops, and otherwise the migration coroutine is
 * launched on the injected dispatcher. publishState turns a login outcome into an AuthState:
 * LoggedInUser, or the NotLoggedInUser that emitNotLoggedInState builds from the stored country
 * and base URLs. Each output is a SingleLiveEvent kept private to this class and exposed through a
 * LiveData field.
 */
package com.philips.dreammapper.splash.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;

import app.auth.state.AuthState;

import app.condition.CoachingItems;

import app.login.domain.LoginUseCase;

import app.migration.AppMigrationUseCase;
import app.migration.MigrationCoroutine;

import app.preferences.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineDispatcher;

import root.RootChecker;

import coroutines.CoroutineLauncher;

import ui.SingleLiveEvent;

public final class SplashViewModel extends BaseViewModel {
   public final Logger logger;
   /**
    * sessionStore holds the migration use case, configStore the login use case, deviceStore the
    * list of root checkers, and clock the dispatcher the migration runs on.
    */
   public final AppMigrationUseCase sessionStore;
   public final LoginUseCase configStore;
   public final CoachingItems deviceStore;
   public final AppPreferences sharedPreferences;
   public final CoroutineDispatcher clock;
   public long delayMillis;
   public final SingleLiveEvent<AuthState> mutableState;
   /**
    * Same object as mutableState; consumers observe this field while only this class sets values.
    */
   public LiveData<AuthState> state;
   public final SingleLiveEvent<Integer> mutableProgress;
   public final LiveData<Integer> progress;
   /**
    * Set to true when a root checker reports a rooted device.
    */
   public final SingleLiveEvent<Boolean> mutableReady;
   public final LiveData<Boolean> ready;
   /**
    * Loading while the silent login runs: the fragment shows its progress bar while this is true.
    */
   public final SingleLiveEvent<Boolean> loadingStateMutable = new SingleLiveEvent<>();
   public final LiveData<Boolean> successState = loadingStateMutable;

   public SplashViewModel(Application application, Logger logger, AppMigrationUseCase sessionStore, LoginUseCase configStore, CoachingItems deviceStore, AppPreferences sharedPreferences, CoroutineDispatcher clock) {
      super(application);
      Intrinsics.checkNotNullParameter(logger, "logger");
      Intrinsics.checkNotNullParameter(sharedPreferences,"sharedPreferences");
      this.logger = logger;
      this.sessionStore = sessionStore;
      this.configStore = configStore;
      this.deviceStore = deviceStore;
      this.sharedPreferences = sharedPreferences;
      this.clock = clock;
      this.delayMillis = 500L;
      this.mutableState = new SingleLiveEvent();
      this.state = (LiveData<AuthState>)this.mutableState;
      this.mutableProgress = new SingleLiveEvent();
      this.progress = (LiveData<Integer>)this.mutableProgress;
      this.mutableReady = new SingleLiveEvent();
      this.ready = (LiveData<Boolean>)this.mutableReady;
   }

   /**
    * Builds NotLoggedInUser from three flags: whether the stored country is empty, whether both
    * base URLs are stored, and the resetState argument passed through unchanged.
    */
   public final void emitNotLoggedInState(boolean resetState) {
      boolean isCountryEmpty = this.sharedPreferences.getCountry().length() == 0;
      boolean hasServiceBaseUrl = this.sharedPreferences.getServiceBaseUrl().length() > 0;
      // isServiceBaseUrlPresent ends up true only when the service and web base URLs are both
      // non-empty. For example, a stored service URL with an empty web URL sets hasBothUrls to
      // false, so the flag becomes false.
      boolean isServiceBaseUrlPresent = true;
      boolean hasBothUrls = hasServiceBaseUrl;
      if (this.sharedPreferences.getWebBaseUrl().length() <= 0) {
         hasBothUrls = false;
      }

      if (!hasBothUrls) {
         isServiceBaseUrlPresent = false;
      }
      AuthState.NotLoggedInUser user = new AuthState.NotLoggedInUser(isCountryEmpty, isServiceBaseUrlPresent, resetState);
      SingleLiveEvent stateEvent = this.mutableState;

      stateEvent.setValue(user);
   }

   /**
    * Start of the splash: a rooted device gets the rooted-device dialog (ready), any other device
    * runs the migration and the login decision on the given dispatcher.
    */
   public final void migratePreviousUsers(Context context) {
      // Checkers run in list order, and the first that reports a rooted device ends the scan and
      // skips the migration entirely; an empty list goes straight to the migration.
      for (Object checker : this.deviceStore.items) {
         if (((RootChecker) checker).isDeviceRooted(context)) {
            this.mutableReady.setValue(true);
            return;
         }
      }
      MigrationCoroutine migration = new MigrationCoroutine(this);
      // The lambda ignores the coroutine scope argument and runs performMigration with the
      // continuation it is given.
      Function2<Object, Continuation<? super kotlin.Unit>, Object> block = (scope, continuation) -> migration.performMigration(continuation);
      // The coroutine runs in the view model's scope on the injected dispatcher.
      CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), this.clock, 0, block, 3, null);
   }

   /**
    * A logged-in user goes to the dashboard; otherwise the not-logged-in state is set.
    */
   public final void publishState(boolean loggedIn) {
      if (loggedIn) {
         this.mutableState.setValue(new AuthState.LoggedInUser());
      } else {
         // The login path always passes false, so resetState is never set from here.
         emitNotLoggedInState(false);
      }
   }
}
