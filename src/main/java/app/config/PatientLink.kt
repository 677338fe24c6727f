@file:JvmName("PatientLink")

package app.config

/** True while the signed-in patient has a linked profile with an EA link type (set from V004/Integration/Patient). */
@JvmField
var isDebugEnabled: Boolean = false
