/*
 * Shared LiveData state and helpers for the app's view models. The constructor points each
 * read-only LiveData at its mutable holder, and postError feeds the error message id.
 * convertToEnumList sorts every Country by its localized name through getSortedEnumList, then
 * launches ConvertToEnumListAction to split that list by name ids.
 */
package com.philips.dreammapper.main.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

import com.philips.sleepmapper.root.R;

import app.config.Country;

import coroutines.CoroutineLauncher;

import java.util.ArrayList;

import ui.SingleLiveEvent;

import androidx.lifecycle.ViewModelKt;

public class BaseViewModel extends AndroidViewModel {
   public final SingleLiveEvent<Boolean> loadingStateMutable = new SingleLiveEvent<>();
   public final LiveData<Boolean> loadingState;
   public final SingleLiveEvent<Boolean> errorStateMutable;
   public final LiveData<Boolean> errorState;
   public SingleLiveEvent<Integer> errorMessageId;
   public final MutableLiveData<Boolean> successStateMutable;
   public LiveData<Boolean> successState;

   public BaseViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      // Each public LiveData is the same object as its mutable field, only typed read-only, so
      // observers see every value set through the mutable one.
      this.loadingState = this.loadingStateMutable;
      this.errorStateMutable = new SingleLiveEvent<>();
      this.errorState = this.errorStateMutable;
      this.errorMessageId = new SingleLiveEvent<>();
      this.successStateMutable = new MutableLiveData<>();
      this.successState = this.successStateMutable;
   }

   /**
    * The returned list is the same object the launched action trims, so after the action runs it
    * holds only the countries whose name ids are in countryList; the local output list gets the
    * rest.
    */
   public final ArrayList<Country> convertToEnumList(Context contextLoadCountries, ArrayList<Integer> countryList) {
      Intrinsics.checkNotNullParameter(countryList, "countryList");
      ArrayList<Country> sortedEnumList = getSortedEnumList(contextLoadCountries);
      ArrayList<Country> output = new ArrayList<>();
      CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, 0,
              new ConvertToEnumListAction(output, sortedEnumList, countryList, null), 3, null);
      return sortedEnumList;
   }

   public final ArrayList<Country> getSortedEnumList(Context context){
      Country[] countries;
      countries = Country.values();
      // Sort the countries in place by their localized name
      if (countries.length > 1) {
         ArraysKt.sortWith(countries, new CountryNameComparator<>(context));
      }
      // Convert the array to a mutable list
      return (ArrayList<Country>) ArraysKt.toMutableList(countries);
   }

   /**
    * True only when no sync and no load is running and the text is non-empty; for example (false,
    * false, "") gives false.
    */
   public final boolean isValidInput(boolean isSyncing, boolean isLoading, String string) {
      return !isSyncing && !isLoading && string.length() > 0;
   }

   public final void postValueOrZero(MutableLiveData<Integer> liveData, boolean isRunning,int totalStart) {
      Intrinsics.checkNotNullParameter(liveData, "liveData");
      // Posts 0 while running, otherwise totalStart; postValue allows a call from any thread.
      liveData.postValue(isRunning ? 0 : totalStart);
   }

   /**
    * Default-argument bridge: mask bit 1 replaces errorId with GENERIC_SERVER_ERROR, and bit 2
    * forces isFromCoroutine to false, so mask 3 sets the generic message synchronously.
    */
   public static void postError$default(BaseViewModel model, int errorId, boolean isFromCoroutine, int mask, Object unused) {
      if ((mask & 1) != 0) {
         errorId = R.string.GENERIC_SERVER_ERROR;
      }

      if ((mask & 2) != 0) {
         isFromCoroutine = false;
      }

      model.postError(errorId, isFromCoroutine);
   }

   public final void postError(int errorId, boolean isFromCoroutine) {
      // postValue may be called off the main thread and is delivered later; setValue delivers at
      // once but must run on the main thread.
      if (isFromCoroutine) {
         this.errorMessageId.postValue(errorId);
      } else {
         this.errorMessageId.setValue(errorId);
      }

   }
}
