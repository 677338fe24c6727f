/*
 * Shows a camera preview with image analysis for reading a device serial number from a barcode.
 * onCreate fixes the camera selector, the permission manager and the keyArg mode. onCreateView
 * inflates the binding that onViewCreated then uses to build Preview and ImageAnalysis with one
 * aspect-ratio choice and to wire the buttons. The camera provider arrives through a view model's
 * LiveData and is passed to CameraProviderCallback together with this fragment.
 * onSerialNumberScanned trims a read value, then on the UI thread either opens the serial entry
 * screen with it or pops back.
 */
package com.philips.dreammapper.registration.view

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.CameraPreviewBindingBase
import app.preferences.AppPreferences
import app.registration.CameraProviderCallback
import com.philips.dreammapper.registration.viewmodel.CameraXViewModel
import com.philips.dreammapper.registration.viewmodel.RegisterViewModel
import com.philips.sleepmapper.root.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import permission.PermissionManager
import viewutils.ViewUtils
import androidx.navigation.fragment.findNavController
import java.lang.ref.WeakReference

@AndroidEntryPoint
class BarcodeCameraScannerFragment:
        Hilt_BarcodeCameraScannerFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mBinding is lateinit, so it must be set here before onViewCreated reads it; attachToRoot
        // is false because the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_barcode_camera_scanner,
            container,
            false
        )
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once from lensFacing, so a change to lensFacing after onCreate does not reach this
        // selector.
        val imageVideoFactory = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        cameraSelector = imageVideoFactory
        // The fragment is held only through a WeakReference, so the manager does not keep it alive
        // after it is destroyed.
        val checkDeniedPermissionCount =
            PermissionManager(WeakReference(this), sharedPreferencesHelper, null)
        permissionManager = checkDeniedPermissionCount
        // With no arguments, keyArg stays false and a successful read closes the scanner instead
        // of forwarding the number.
        arguments?.getBoolean("_keyArg")?.also {
            keyArg = it
        }
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (keyArg) {
            adobeAnalyticsInterface.trackScreen("Scan Qr Code Screen")
        }
        previewView = mBinding.previewView

        // Screen width in pixels
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels

        // Screen height in pixels
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels

        // Long side over short side, independent of orientation
        val screenAspectRatio = max(screenWidth, screenHeight).toDouble() / min(screenWidth, screenHeight)

        // Picks the standard ratio nearest the screen's, ties going to 4:3; for 1080x2340 the
        // ratio is 2.17, which is 0.83 from 4:3 and 0.39 from 16:9, so 16:9 is used.
        val toUse = if (abs(screenAspectRatio - fourThreeRatio) <= abs(screenAspectRatio - sixteenNineRatio)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
        // Preview and analysis share this selector so both streams ask for the same ratio;
        // FALLBACK_RULE_AUTO lets CameraX choose another ratio when the camera has none at the
        // requested one.
        val resolutionSelector = ResolutionSelector.Builder().setAspectRatioStrategy(
            AspectRatioStrategy(
                toUse, AspectRatioStrategy.FALLBACK_RULE_AUTO
            )
        ).build()

        // Rotation is read once here, from the display's rotation at the time the view is created.
        preview = Preview.Builder()
            .setResolutionSelector(resolutionSelector)
            .setTargetRotation(requireActivity().windowManager.defaultDisplay.rotation)
            .build()
        imageAnalysis = ImageAnalysis.Builder()
            .setResolutionSelector(resolutionSelector)
            .setTargetRotation(requireActivity().windowManager.defaultDisplay.rotation).build()

        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed; preview and
        // imageAnalysis are assigned above, so they are set whenever a provider value arrives.
        cameraXViewModel.cameraProviderLive.observe(
            viewLifecycleOwner,
            { CameraProviderCallback(this).invoke(it) }
        )

        // The hint that leads to manual entry is shown only when the scanner was opened in keyArg
        // mode.
        mBinding.hintLabel.let { cameraEnterDsn ->
            if (!keyArg) {
                ViewUtils.hideView(cameraEnterDsn)
            }
        }

        mBinding.errorMsgInclude.tvTitleToolbar.text = getString(R.string.SCREEN_SCAN_QR_CODE)
        mBinding.closeButton.setOnClickListener {
            closeFragment()
        }

        mBinding.hintLabel.setOnClickListener {
            findNavController().navigate(R.id.action_barcode_to_enterDsnFragment)
        }
        mBinding.errorMsgInclude.btnNavigationBack.setOnClickListener {
            closeFragment()
        }
    }

    /**
     * A code was read (on the analysis thread). Its serial number, as the scan result handler
     * (BarcodeResultHandler) cuts it: a code longer than 13 characters keeps its last 14, and
     * loses its first when that is not the D of a serial number. From the serial entry (keyArg)
     * it goes to that screen; otherwise the scanner closes.
     */
    fun onSerialNumberScanned(value: String) {
        // Example: a 16-character value keeps its last 14; if those begin with X, the result is
        // the remaining 13, while a 13-character value passes unchanged.
        var serialNumber = value
        if (serialNumber.length > 13) {
            if (serialNumber.length > 14) {
                serialNumber = serialNumber.substring(serialNumber.length - 14)
            }
            if (!serialNumber.startsWith("D")) {
                serialNumber = serialNumber.substring(1)
            }
        }
        // View and navigation calls must run on the main thread; if the fragment is no longer
        // attached, activity is null and the result is dropped.
        activity?.runOnUiThread {
            ViewUtils.hideView(mBinding.previewView)
            if (keyArg) {
                findNavController().navigate(R.id.action_barcode_to_enterDsnFragment, androidx.core.os.bundleOf("_Scanned_Dsn_KeyArg" to serialNumber))
            } else {
                closeFragment()
            }
        }
    }

    /** Leaves the scanner: back to the screen that opened it. */
    private fun closeFragment() {
        findNavController().popBackStack()
    }

    companion object {
        const val ZERO = 0
    }

    private val fourThreeRatio = 4.0 / 3.0

    private val sixteenNineRatio: Double = 16.0 / 9.0

    private val registerViewModel by viewModels<RegisterViewModel>()
    @JvmField var permissionManager: PermissionManager? = null
    internal var isHandled = false
    @JvmField var cameraSelector: CameraSelector? = null
    private val cameraXViewModel: CameraXViewModel by viewModels()
    @JvmField var imageAnalysis: ImageAnalysis? = null
    @JvmField var preview: Preview? = null
    @JvmField var cameraProvider: ProcessCameraProvider? = null
    @JvmField var camera: Camera? = null
    lateinit var previewView: PreviewView
    internal var lensFacing = CameraSelector.LENS_FACING_BACK
    /**
     * Set in onCreate from the "_keyArg" argument; when true the screen is tracked, the hint shows
     * and a read number is forwarded to the entry screen.
     */
    private var keyArg = false
    @Inject
    lateinit var sharedPreferencesHelper: AppPreferences
    private lateinit var mBinding: CameraPreviewBindingBase

}
