package app.ble.command

import config.DeviceNames

/*
 * The names and serial numbers of the user's primary and secondary therapy devices (kept in
 * CommonUtilsKt's fields, which the Java screens read), stored by DeviceListHelper.updateSyncStatus.
 * The two names are also the names a new friendly name must not repeat (config.DeviceNames).
 */

var pendingMessage: String
    get() = CommonUtilsKt.pendingMessage
    set(value) { CommonUtilsKt.pendingMessage = value }

var lastError: String
    get() = CommonUtilsKt.lastError
    set(value) {
        CommonUtilsKt.lastError = value
        DeviceNames.alternateName = value
    }

var tag: String
    get() = CommonUtilsKt.tag
    set(value) { CommonUtilsKt.tag = value }

var buffer: String
    get() = CommonUtilsKt.buffer
    set(value) {
        CommonUtilsKt.buffer = value
        DeviceNames.defaultName = value
    }
