package app.ble.command

/*
 * The names and serial numbers of the user's primary and secondary therapy devices (kept in
 * CommonUtilsKt's fields, which the Java screens read), stored by DeviceListHelper.updateSyncStatus.
 */

var pendingMessage: String
    get() = CommonUtilsKt.pendingMessage
    set(value) { CommonUtilsKt.pendingMessage = value }

var lastError: String
    get() = CommonUtilsKt.lastError
    set(value) { CommonUtilsKt.lastError = value }

var tag: String
    get() = CommonUtilsKt.tag
    set(value) { CommonUtilsKt.tag = value }

var buffer: String
    get() = CommonUtilsKt.buffer
    set(value) { CommonUtilsKt.buffer = value }
