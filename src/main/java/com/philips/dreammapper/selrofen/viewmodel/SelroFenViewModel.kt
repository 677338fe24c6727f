package com.philips.dreammapper.selrofen.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.consent.DeviceDetailsState
import app.therapy.DeviceDetailsListCoroutine
import app.therapy.DeviceListHelper
import com.philips.dreammapper.main.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SelroFenViewModel(
    application: Application,
    var repository: DeviceListHelper
) : BaseViewModel(application) {

    @JvmField val primaryText: ObservableField<String> = ObservableField()

    @JvmField val secondaryText: ObservableField<String> = ObservableField()

    private val mutableAdapterData = MutableLiveData<DeviceDetailsState>()
    val adapterData: LiveData<DeviceDetailsState> = mutableAdapterData
    val pollIntervalMs = 1000L
    /**
     * This stays empty until a SystemOneDeviceStatus arrives, and each later status overwrites it
     * with the latest MAC address.
     */
    var deviceName = ""

    /** Shown while a pairing or sync started from the detail screen runs. */
    val isProgressBarVisible = androidx.databinding.ObservableBoolean(false)

    /** The shown device's server id; empty when the device is known by its serial number only. */
    var id = ""

    /**
     * Collects the therapy device details, keeping the reported MAC address in [deviceName]
     * and publishing every other state to [adapterData].
     */
    fun getSelroFenDetailAdapterData(
        loading: Boolean,
        fetchDeviceStateEnabled: Boolean = true,
        refreshDb: Boolean = true,
    ) {
        // Every call starts a new collection without cancelling earlier ones, so overlapping calls
        // all publish to adapterData.
        viewModelScope.launch {
            DeviceDetailsListCoroutine(
                repository = repository,
                fetchDeviceStateEnabled = fetchDeviceStateEnabled,
                refreshDb = refreshDb,
                loading = !loading,
            )
                .asFlow()
                .collect(AdapterDataCollector(this@SelroFenViewModel))

        }
    }

    private class AdapterDataCollector(private val model: SelroFenViewModel) :
        FlowCollector<DeviceDetailsState> {
        /**
         * Collection runs on viewModelScope, whose dispatcher is the main thread, so assigning
         * value directly is allowed here.
         */
        override suspend fun emit(value: DeviceDetailsState) {
            when (value) {
                is DeviceDetailsState.SystemOneDeviceStatus -> model.deviceName = value.macAddress
                else -> model.mutableAdapterData.value = value
            }
        }
    }
}
