package com.philips.dreammapper.splash.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;

import app.auth.state.AuthState;

import app.condition.CoachingItems;

import app.login.domain.LoginUseCase;

import app.migration.AppMigrationUseCase;

import app.preferences.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

import tt.AnalyticsTracker;

import ui.SingleLiveEvent;

public final class SplashViewModel extends BaseViewModel {
   public final Logger2 logger;
   public final AppMigrationUseCase sessionStore;
   public final LoginUseCase configStore;
   public final CoachingItems deviceStore;
   public final AppPreferences sharedPreferences;
   public final AnalyticsTracker clock;
   public long delayMillis;
   public final SingleLiveEvent<AuthState> mutableState;
   public LiveData<AuthState> state;
   public final SingleLiveEvent<Integer> mutableProgress;
   public final LiveData<Integer> progress;
   public final SingleLiveEvent<Boolean> mutableReady;
   public final LiveData<Boolean> ready;

   public SplashViewModel(Application application, Logger2 logger, AppMigrationUseCase sessionStore, LoginUseCase configStore, CoachingItems deviceStore, AppPreferences sharedPreferences, AnalyticsTracker clock) {
      super(application);
      Intrinsics.checkNotNullParameter(logger, "logger");
      Intrinsics.checkNotNullParameter(sharedPreferences,"sharedPreferences");
      this.logger = logger;
      this.sessionStore = sessionStore;
      this.configStore = configStore;
      this.deviceStore = deviceStore;
      this.sharedPreferences = sharedPreferences;
      this.clock = clock;
      // Starts at 500 ms. The field is not final, so it can be changed after construction.
      this.delayMillis = 500L;
      this.mutableState = new SingleLiveEvent();
      // state, progress and ready are the same objects as their mutable counterparts, exposed as
      // LiveData for observers.
      this.state = (LiveData<AuthState>)this.mutableState;
      this.mutableProgress = new SingleLiveEvent();
      this.progress = (LiveData<Integer>)this.mutableProgress;
      this.mutableReady = new SingleLiveEvent();
      this.ready = (LiveData<Boolean>)this.mutableReady;
   }

   /**
    * Sets a NotLoggedInUser state; resetState is passed through unchanged.
    */
   public final void emitNotLoggedInState(boolean resetState) {
      // An empty stored country sets the first flag.
      boolean isCountryEmpty = this.sharedPreferences.getCountry().length() == 0;
      boolean hasServiceBaseUrl = this.sharedPreferences.getServiceBaseUrl().length() > 0;
      boolean isServiceBaseUrlPresent = true;
      boolean hasBothUrls = hasServiceBaseUrl;
      if (this.sharedPreferences.getWebBaseUrl().length() <= 0) {
         hasBothUrls = false;
      }

      // The second flag is true only when both base URLs are non-empty. For example, a stored
      // service URL with an empty web URL gives false.
      if (!hasBothUrls) {
         isServiceBaseUrlPresent = false;
      }
      AuthState.NotLoggedInUser user = new AuthState.NotLoggedInUser(isCountryEmpty, isServiceBaseUrlPresent, resetState);
      SingleLiveEvent stateEvent = this.mutableState;

      stateEvent.setValue(user);
   }
}
