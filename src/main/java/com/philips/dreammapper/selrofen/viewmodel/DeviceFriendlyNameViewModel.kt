/*
 * Validates a device friendly name and saves it. isNameValid gives a yes/no answer, and
 * watchDeviceFriendlyNameField publishes a string resource id to errorResId, or 0 when there is no
 * error. updateDeviceFriendlyName collects the flow of SetFriendlyNameCoroutine through
 * ResultCollector. ResultCollector launches UpdatedDeviceInfoApiCall on LoadState.Idle and
 * forwards every other state to error. The init block creates the shared SelroFenUiModel if it is
 * absent and keeps it in sharedStore.
 */
package com.philips.dreammapper.selrofen.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.consent.LoadState
import app.consent.UiState
import app.therapy.DeviceListHelper
import app.therapy.EquipmentUseCase
import app.therapy.SetFriendlyNameCoroutine
import app.therapy.viewmodel.UpdatedDeviceInfoApiCall
import com.philips.dreammapper.main.viewmodel.BaseViewModel
import com.philips.respironics.selrofen.DeviceFriendlyNameRequest
import com.philips.sleepmapper.root.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import therapy.SelroFenUiModel

class DeviceFriendlyNameViewModel(
    application: Application,
    var repository: DeviceListHelper,
    var validator: EquipmentUseCase,
) : BaseViewModel(application) {
    internal val mutableError = MutableLiveData<UiState>()
    @JvmField val error: LiveData<UiState> = mutableError
    private val mutableName = MutableLiveData<String>()
    /**
     * Exposes the same object as mutableName, typed as mutable, so callers can write the name back
     * into it.
     */
    @JvmField val name: MutableLiveData<String> = mutableName
    @JvmField val sharedStore: SelroFenUiModel?
    private val mutableErrorResId = MutableLiveData<Int>()
    @JvmField val errorResId: LiveData<Int> = mutableErrorResId
    init {
        // Creates the shared model only when none exists, so instances built later reuse the same
        // object.
        if(SelroFenUiModel.sharedInstance == null){
            SelroFenUiModel.sharedInstance = SelroFenUiModel()
        }
        sharedStore = SelroFenUiModel.sharedInstance
    }

    /**
     * A name passes only when both validator checks return false. Unlike
     * watchDeviceFriendlyNameField, it passes the untrimmed name to isSupportedDevice.
     */
    fun isNameValid(name: String): Boolean =
        !validator.isSupportedDevice(name) &&
                !validator.isWhitespaceOnly(name)

    fun updateDeviceFriendlyName(updatedName: String, macAddress: String) {
        viewModelScope.launch {
            val req = DeviceFriendlyNameRequest(updatedName, macAddress)
            // Each call builds a fresh request, flow and collector. Results arrive in
            // ResultCollector.emit, on the view model's scope.
            SetFriendlyNameCoroutine(validator, req)
                .asFlow()
                .collect(ResultCollector(this@DeviceFriendlyNameViewModel))
        }
    }

    private class ResultCollector(private val model: DeviceFriendlyNameViewModel)
        : FlowCollector<UiState> {
        override suspend fun emit(value: UiState) {
            // Idle starts the API call in a separate coroutine, so emit returns without waiting
            // for it. Any other state goes to error unchanged.
            if (value is LoadState.Idle) {
                model.viewModelScope.launch {
                    model.UpdatedDeviceInfoApiCall()
                }
            } else {
                model.mutableError.value = value
            }
        }
    }

      fun watchDeviceFriendlyNameField(deviceFriendlyName: String) {
          viewModelScope.launch{
              // For "   " the whitespace check matches first, giving
              // EQUIPMENT_INVALID_FRIENDLY_NAME_ERROR, so blank input never reaches
              // isSupportedDevice. The value 0 clears the error.
              mutableErrorResId.value = when {
                  validator.isWhitespaceOnly(deviceFriendlyName) ->
                      R.string.EQUIPMENT_INVALID_FRIENDLY_NAME_ERROR
                  validator.isSupportedDevice(deviceFriendlyName.trim()) ->
                      R.string.FRIENDLY_NAME_SECONDARY_ERROR
                  else -> 0
              }

          }
      }

}
