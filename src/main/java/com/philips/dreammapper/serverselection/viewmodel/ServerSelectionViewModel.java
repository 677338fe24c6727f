package com.philips.dreammapper.serverselection.viewmodel;

import android.app.Application;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.preferences.AppPreferences;

public final class ServerSelectionViewModel extends BaseViewModel {
   public final Application application;
   public final AppPreferences preferences;

   public ServerSelectionViewModel(Application application, AppPreferences preferences) {
      super(application);
      // Only preferences is checked for null; application is stored as given.
      Intrinsics.checkNotNullParameter(preferences,"preferences");
      this.application = application;
      this.preferences = preferences;
   }
}
