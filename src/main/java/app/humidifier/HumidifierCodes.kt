package app.humidifier

/**
 * The humidity levels the therapy device takes (0 = off, 1 to 5), as HumidifierLevelLabels names
 * them; SetHumidifierLevelCoroutine sends the one picked (0 when the pick is none of them).
 * Written from its caller.
 */
object HumidifierCodes {
    @JvmStatic
    fun getCodes(): IntArray = intArrayOf(0, 1, 2, 3, 4, 5)
}
