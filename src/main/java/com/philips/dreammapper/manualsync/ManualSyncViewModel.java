package com.philips.dreammapper.manualsync;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ble.command.CommonUtilsKt;

import app.ixsalio.BackgroundSyncScheduler;

import kotlin.jvm.internal.Intrinsics;

import com.philips.dreammapper.bluetoothsetup.viewmodel.BaseBluetoothViewModel;

import bluetooth.BluetoothLocalDataSourceImpl;

import connection.BaseConnection;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

import manualsync.CancelManualSyncCoroutine;

import manualsync2.DeviceSyncTracker;

import ui.SingleLiveEvent;

import androidx.databinding.ObservableBoolean;

import com.philips.dreammapper.selrofen.view.SyncResult;

import androidx.lifecycle.ViewModelKt;

/**
 * View model for manual device sync: exposes sync state events and progress values, plus flags
 * used by the sync coroutines.
 */
public final class ManualSyncViewModel extends BaseBluetoothViewModel {
   public final CoroutineDispatcher dispatcher;
   public BackgroundSyncScheduler syncManager;
   public final DeviceSyncTracker syncRepository;
   public final SingleLiveEvent<Boolean> isSyncingMutable = new SingleLiveEvent<>();
   public final LiveData<Boolean> isSyncing;
   public final SingleLiveEvent<Boolean> syncCompletedMutable = new SingleLiveEvent<>();
   public final LiveData<Boolean> syncCompleted;
   public final SingleLiveEvent<Boolean> syncFailedMutable = new SingleLiveEvent<>();
   public final LiveData<Boolean> syncFailed;
   public final SingleLiveEvent<Boolean> syncStartedMutable = new SingleLiveEvent<>();
   public final LiveData<Boolean> syncStarted;
   public final SingleLiveEvent<Boolean> syncStoppedMutable = new SingleLiveEvent<>();
   public final LiveData<Boolean> syncStopped;
   public final MutableLiveData<Integer> progressPercentMutable = new MutableLiveData<>();
   public final LiveData<Integer> progressPercent;
   public final SingleLiveEvent<Integer> progressMaxMutable = new SingleLiveEvent<>();
   public final LiveData<Integer> progressMax;
   public final SingleLiveEvent<Integer> progressStepMutable = new SingleLiveEvent<>();
   public final LiveData<Integer> progressStep;
   /**
    * The message of a failed sync (a string resource id, or 5001 when the device stopped answering)
    * and the role's failure message, which the sync screen shows.
    */
   public final MutableLiveData<Integer> syncErrorCode = new MutableLiveData<>();
   public final MutableLiveData<Integer> syncFailureMessage = new MutableLiveData<>();
   /**
    * AtomicBoolean lets these flags be read and written across threads without locking.
    */
   public AtomicBoolean isSyncRunning = new AtomicBoolean(false);
   public AtomicBoolean isCancelled = new AtomicBoolean(false);
   /**
    * Empty until a device is chosen; compared by equality in isSelectedDevice$default.
    */
   public String selectedDeviceSerialNumber = "";
   /** The phone's device rows, where a device paired from the detail screen keeps its address (set by the hub). */
   public BluetoothLocalDataSourceImpl pairedDevices;

   /*
    * What the device detail screen (SelroFenDetailFragment) observes and calls, written from its
    * use: the completion message of a pairing, whether the sync buttons are enabled, the result of a
    * sync it started, the permission result, the progress dialog's visibility and a device refresh.
    */
   public final SingleLiveEvent<String> syncCompletedMessageMutable = new SingleLiveEvent<>();
   public final LiveData<String> syncCompletedMessage = syncCompletedMessageMutable;
   public final ObservableBoolean isSyncingEnabled = new ObservableBoolean(true);
   public final SingleLiveEvent<SyncResult> syncResultMutable = new SingleLiveEvent<>();
   public final LiveData<SyncResult> syncResult = syncResultMutable;
   public final SingleLiveEvent<Boolean> permissionResult = new SingleLiveEvent<>();
   public final SingleLiveEvent<Boolean> progressVisibilityMutable = new SingleLiveEvent<>();
   public final LiveData<Boolean> progressVisibility = progressVisibilityMutable;
   public final SingleLiveEvent<Boolean> deviceRefreshMutable = new SingleLiveEvent<>();
   public final LiveData<Boolean> deviceRefresh = deviceRefreshMutable;

   /** The completion event was handled: the next completion starts a new one. */
   public final void ackSyncCompleted() {
      this.progressPercentMutable.setValue(0);
   }

   /**
    * Forgets the previous sync's progress before a new pairing or sync (the error codes stay: the
    * detail screen reads every code it is given as a number).
    */
   public final void clearData() {
      this.isCancelled.set(false);
      this.progressPercentMutable.setValue(0);
   }

   /** Syncs the connected device, if one is connected (the remote control's connecting screen). */
   public final void startSync() {
      this.isCancelled.set(false);
      ManualSyncConnect.syncConnectedDevice(this);
   }

   /** Connects to the selected device and syncs it; pair marks the first connection. */
   public final void bluetoothConnect(boolean pair) {
      ManualSyncConnect.connectAndSync(this, pair);
   }

   /**
    * Stops the running sync; cancel also ends it as active (isCancelled is the active-sync flag that
    * isSyncActive reads), so the sync coroutines post no more progress.
    */
   public final void stopSync(boolean cancel) {
      if (cancel) {
         this.isCancelled.set(false);
      }
      setSyncRunning$default(this, false, false, 2);
      this.progressVisibilityMutable.setValue(false);
   }

   /** After a sync without new data the device details are read again. */
   public final void mergeMachineTypeInfo() {
      this.deviceRefreshMutable.setValue(true);
   }

   public final void setSerialNumber(String serialNumber) {
      this.selectedDeviceSerialNumber = serialNumber;
   }

   /**
    * The detail screen's answer to deviceRefresh (by the device's server id, or the selected serial
    * number): the rows are read again by the screen's own view model, so nothing is fired here
    * (firing deviceRefresh again would call the screen back without end).
    */
   public final void loadDeviceById(String id) {
   }

   public final void loadDeviceBySerial() {
   }

   /**
    * Mask bit 1 defaults isEnabled to CommonUtilsKt.isLoggingEnabled; bit 2 defaults arg to false.
    */
   public static void launchCancelManualSync$default(ManualSyncViewModel model, boolean isEnabled, boolean arg, int mask) {
      if ((mask & 1) != 0) {
         isEnabled = CommonUtilsKt.isLoggingEnabled;
      }

      if ((mask & 2) != 0) {
         arg = false;
      }

      CancelManualSyncCoroutine.launch(ViewModelKt.getViewModelScope(model), model, arg, isEnabled);
   }

   /**
    * Sets exactly one event per call, checked in order: active sync, then Bluetooth off, then
    * completion. Uses setValue, so call from the main thread.
    */
   public final void updateSyncState(boolean bluetoothEnabled) {
      SingleLiveEvent<Boolean> target;
      boolean value;
      if (this.isSyncActive()) {
         // Mask 1 makes the helper use its default serial number.
         if (isSelectedDevice$default(this, null, 1)) {
            target = this.isSyncingMutable;
            value = true;
         } else {
            target = this.syncFailedMutable;
            value = true;
         }
      } else if (!bluetoothEnabled) {
         target = this.isSyncingMutable;
         value = false;
      } else {
         target = this.syncCompletedMutable;
         value = true;
      }

      target.setValue(value);
   }

   // Only the default serial number is compared; an explicitly passed one is not used.
   public static boolean isSelectedDevice$default(ManualSyncViewModel model, String serialNumber, int mask) {
      String selectedSerialNumber = null;
      if ((mask & 1) != 0) {
         selectedSerialNumber = CommonUtilsKt.lastTimestamp;
      }

      // Throws if the default serial number is null.
      Intrinsics.checkNotNullParameter(selectedSerialNumber, "selectedDeviceSerialNumber");
      return Intrinsics.areEqual(model.selectedDeviceSerialNumber, selectedSerialNumber);
   }

   public final boolean isSyncActive() {
      return this.isCancelled.get();
   }

   /**
    * Only mask bit 2 is honoured, and it defaults isActive to isSyncActive(). Example: mask 2 with
    * isRunning false clears the running flag, and posts a stop event only if isSyncActive() is
    * true.
    */
   public static void setSyncRunning$default(ManualSyncViewModel model, boolean isRunning, boolean isActive, int mask) {
      if ((mask & 2) != 0) {
         isActive = model.isSyncActive();
      }

      model.isSyncRunning.set(isRunning);
      if (isActive) {
         model.syncStoppedMutable.postValue(true);
      }

   }

   public final void enqueueBackgroundSync() {
      syncManager.workManager.cancelUniqueWork("BackgroundSyncWorker");
   }

   public ManualSyncViewModel(Application application, BaseConnection connection, Logger dmLogger,
                              CoroutineDispatcher dispatcher,BackgroundSyncScheduler syncManager,
                              DeviceSyncTracker syncRepository) {
      super(application, connection, dmLogger);
      Intrinsics.checkNotNullParameter(dmLogger, "dmLogger");
      this.dispatcher = dispatcher;
      this.syncManager = syncManager;
      this.syncRepository = syncRepository;

      this.isSyncing = this.isSyncingMutable;
      this.syncCompleted = this.syncCompletedMutable;
      this.syncFailed = this.syncFailedMutable;
      this.syncStarted = this.syncStartedMutable;
      this.syncStopped = this.syncStoppedMutable;
      this.progressPercent = this.progressPercentMutable;
      this.progressMax = this.progressMaxMutable;
      this.progressStep = this.progressStepMutable;
   }
}
