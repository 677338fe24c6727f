/*
 * Supplies per-point colors for a chart series. On each update it sizes a color buffer to the
 * number of x coordinates in the series' render data. It fills that buffer from a three-color
 * palette chosen at construction, and getColors hands the same buffer out.
 */
package app.chart

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import components.ChartComponent
import palette.PaletteProvider
import render.AbstractRenderableSeries
import render.IRenderableSeries
import renderdata.XyRenderData
import com.philips.sleepmapper.root.R
import com.ixvevio.core.model.IntegerValues

class PaletteIntegerValuesSeries(context: Context, providerMode: Int, private val cyclePalette: Boolean) : ChartComponent<IRenderableSeries>(IRenderableSeries::class.java), PaletteProvider {

    private val pointColors: IntegerValues = IntegerValues()
    private var palette: IntArray

    init {
        // providerMode 0 picks the AHI colors, 1 picks the usage colors, and any other value picks
        // the mask-fit colors. Each array is ordered level 3, 2, 1.
        palette = when (providerMode) {
            0 -> intArrayOf(resolveColor(context, R.color.color_graph_ahi_3), resolveColor(context, R.color.color_graph_ahi_2), resolveColor(context, R.color.color_graph_ahi_1))
            1 -> intArrayOf(resolveColor(context, R.color.color_graph_usage_3), resolveColor(context, R.color.color_graph_usage_2), resolveColor(context, R.color.color_graph_usage_1))
            else -> intArrayOf(resolveColor(context, R.color.color_graph_maskFit_3), resolveColor(context, R.color.color_graph_maskFit_2), resolveColor(context, R.color.color_graph_maskFit_1))
        }
    }

    override fun update() {
        (target as AbstractRenderableSeries).run {
            val renderPassData = renderSurface as XyRenderData
            val xValuesSize = renderPassData.xCoords.size()
            pointColors.setSize(xValuesSize)
            val pointColorsArray = pointColors.itemsArray
            for (i in 0 until xValuesSize) {
                // With cyclePalette, point i takes palette[i % 3], so points 0 to 4 get indices 0,
                // 1, 2, 0, 1. Otherwise every point takes the last entry, the level-1 color.
                pointColorsArray[i] = if (cyclePalette) {
                    palette[i % palette.size]
                } else {
                    palette[palette.size - 1]
                }
            }
        }
    }

    override fun getColors(): IntegerValues = pointColors
}

private fun resolveColor(context: Context, @ColorRes paletteColor: Int): Int = ContextCompat.getColor(context, paletteColor)
