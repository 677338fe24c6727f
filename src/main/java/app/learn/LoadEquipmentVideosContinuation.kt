/*
 * Builds the equipment video request from the first stored device and the user's mask choice. The
 * repository response is then collected through EquipmentVideosCollector.
 */
package app.learn

import com.philips.dreammapper.learn.viewmodel.EquipmentViewModel
import com.philips.respironics.learn.VideoRequestBody

import app.feed.model.DbDevice

import product.ProductResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoadEquipmentVideosContinuation(private val model: EquipmentViewModel) {
    suspend fun notify() {
        val devices =  model.repository.dataMapper.getDevices()

        var device: DbDevice? = null
        // With no devices the product part of the key is empty, and the collector receives a null
        // device.
        val product = if (devices.isNotEmpty()) {
            device = devices[0]
            device.feedTag
        } else ""

        val userMasks = model.preferences.getUserMaskSelected()
        // A selected mask of "generic" is replaced by a product resolved from the country and the
        // selected mask type. With no mask selected, the type "nasal" is resolved instead.
        val userMaskType = if (userMasks.isNotEmpty()) {
            val productName = if(userMasks == "generic"){
                ProductResolver.resolveProduct(model.preferences.getCountry(), model.preferences.getUserMaskTypeSelected(), userMasks)
            } else {
                userMasks
            }
            Pair(productName, model.preferences.getUserMaskTypeSelected())
        } else {
            Pair(ProductResolver.resolveProduct(model.preferences.getCountry(),"nasal",userMasks), "nasal")
        }

        val maskName = userMaskType.first
        val maskIntent = userMaskType.second

        // Both tag lists share the key "$product^$maskName", so feed tag A and mask B give "A^B".
        // They differ only in the guide and video tags that EquipmentVideosCollector looks for.
        val body = VideoRequestBody(listOf(
            listOf("equipment", "device-guide-fng", "$product^$maskName"),
            listOf("equipment", "device-video-fng", "$product^$maskName")
        ), 1)

        model.repository.getLearnResponse(body).collect(EquipmentVideosCollector(model, device))
    }

    /** Loads in [scope] (the view model's), so the load outlives a recreated view. */
    fun launchIn(scope: CoroutineScope) = scope.launch { notify() }
}
