package com.philips.dreammapper.selrofen.view

/**
 * How a manual sync started from the device detail screen ended, as that screen handles it:
 * nothing new to upload, a device of another type answered, no device was found, or the sync
 * failed with a Bluetooth error code. Written from its use in SelroFenDetailFragment.
 */
sealed class SyncResult {
    object NoNewData : SyncResult()
    class MultipleDeviceTypes(val pairedDeviceType: Int) : SyncResult()
    object NoDeviceFound : SyncResult()
    class SyncFailed(val error: Int) : SyncResult()
}
