package com.philips.dreammapper.main.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ixsalio.BackgroundSyncScheduler;

import kotlin.jvm.internal.Intrinsics;

import linkage.SettingsStore;

import logging.Logger;

import ui.SingleLiveEvent;

/**
 * View model for the main screen. Each LiveData field is the same object as the mutable field
 * beside it, exposed with a read-only type.
 */
public final class AppMainViewModel extends BaseViewModel {
   public final BackgroundSyncScheduler syncRepository;
   public final MutableLiveData<Boolean> isLoadingMutable = new MutableLiveData<>();
   public final LiveData<Boolean> isLoading;
   /**
    * Dialog and navigation use SingleLiveEvent. Loading and error use MutableLiveData, which gives
    * its last value to each new observer.
    */
   public final SingleLiveEvent<Boolean> showDialogMutable = new SingleLiveEvent<>();
   public final LiveData<Boolean> showDialog;
   public final SingleLiveEvent<Boolean> navigateToMutable = new SingleLiveEvent<>();
   public final LiveData<Boolean> navigateTo;
   public final MutableLiveData<Boolean> showErrorMutable = new MutableLiveData<>();
   public final LiveData<Boolean> showError;
   /**
    * Whether Play services are available, set by the main activity on every resume.
    */
   public final MutableLiveData<Boolean> playServicesAvailable = new MutableLiveData<>();
   /**
    * Shared with the screens the main activity hosts: the consent dialog reports a given consent,
    * the dashboard container observes the consent list and refresh requests and the connectivity,
    * and reports whether it is active.
    */
   public final MutableLiveData<Boolean> consentGiven = new SingleLiveEvent<>();
   /** The re-consent dialog's accept (consentGiven) and decline (showDialog), as the dashboard container reads them. */
   public final MutableLiveData<Boolean> consentList = consentGiven;
   public final MutableLiveData<Boolean> consentRefresh = showDialogMutable;
   public final MutableLiveData<Boolean> dashboardActive = new MutableLiveData<>();
   public final MutableLiveData<Boolean> connectivity = new MutableLiveData<>();
   /** Set true by the dashboard container when the saved device info asks the dashboard to reload. */
   public final MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();
   public SettingsStore settingsStore;
   public Logger logger;

   public AppMainViewModel(Application application, BackgroundSyncScheduler syncRepository,
                           SettingsStore settingsStore,Logger logger) {
      super(application);
      // Only the logger is null-checked; the other dependencies are stored as given.
      Intrinsics.checkNotNullParameter(logger, "logger");
      this.syncRepository = syncRepository;
      this.settingsStore = settingsStore;
      this.logger = logger;
      this.isLoading = this.isLoadingMutable;
      this.showDialog = this.showDialogMutable;
      this.navigateTo = this.navigateToMutable;
      this.showError = this.showErrorMutable;
   }
}
