package app.humidifier

/**
 * The heated-tube temperature levels the therapy device takes (0 = off, 1 to 5), as
 * HeatedTemperatureMaps names them; SetHeatedTemperatureCoroutine sends the one picked (0 when the
 * pick is none of them). Written from its caller.
 */
object HeatedTemperatureCodes {
    @JvmStatic
    fun getCodes(): IntArray = intArrayOf(0, 1, 2, 3, 4, 5)
}
