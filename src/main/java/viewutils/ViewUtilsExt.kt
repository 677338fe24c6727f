@file:JvmName("ViewUtilsExt")

package viewutils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import main.ui.AppContextWrapper

/*
 * The Kotlin forms of ViewUtils' helpers (extension functions), as the Kotlin screens import them
 * (`import viewutils.hideView`); each hands on to the Java helper.
 */

fun AppContextWrapper.disableTouches() = ViewUtils.disableTouches(this)

fun AppContextWrapper.enableTouches() = ViewUtils.enableTouches(this)

fun View.hideView() = ViewUtils.hideView(this)

fun View.hideAndEnableTouches(activity: AppContextWrapper) = ViewUtils.hideAndEnableTouches(this, activity)

fun navControllerIfAtDestination(fragment: Fragment, destinationId: Int): NavController? =
    ViewUtils.navControllerIfAtDestination(fragment, destinationId)
