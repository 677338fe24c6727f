package app.camera

import app.core.IntEnums

/**
 * The tube sizes the remote control's tube-size setting takes, as a shrunk int-enum (ordinals 0 to
 * 2: 12 mm, 15 mm, 22 mm, TubeSizeLabels.tubingLabels' order). Written from its caller,
 * SetTubeSizeCoroutine, which sends the device's code of the size picked.
 */
object TubeSizeCodes {
    @JvmStatic
    fun getCodes(): IntArray = IntEnums.ordinals(3)
}

/** The device's code of the tube size (TubeSizeLabels.tubeSizeMap: 12 mm is 3, 15 mm is 1, 22 mm is 0). */
fun Int.toTubeSize(): Int = when (this) {
    0 -> 3
    1 -> 1
    else -> 0
}
