/*
 * Static helpers for fragments and views. They block back presses, return a NavController only at
 * an expected destination, and block window touches while a view is shown. They also show or hide
 * errors on an InputValidationLayout, enable or dim views, open the license and data-policy
 * documents externally, and show a saved banner. The error helpers all end in showErrorMessage or
 * hideError, with resource id 0 meaning hide.
 */
package viewutils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.UIDNotificationBarBanner;
import com.philips.sleepmapper.root.R;

import main.ui.AppContextWrapper;
import app.preferences.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class ViewUtils {
    /**
     * The callback is enabled from the start and tied to the view lifecycle owner, so it is
     * removed when the view is destroyed. Call this only while the fragment has a view, because
     * getViewLifecycleOwner throws otherwise.
     */
    public static final void disableBackPress(Fragment fragment) {
        // Consumes back presses without acting on them while the view lives.
        fragment.requireActivity().getOnBackPressedDispatcher().addCallback(fragment.getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });
    }

    public static final NavController navControllerIfAtDestination(
            Fragment fragment,
            int destinationId) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        NavDestination localNavDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // The controller is returned only when the current destination's id equals destinationId.
        // A null current destination or any other id gives null, so callers can skip navigating
        // from the wrong screen.
        return localNavDestination != null && localNavDestination.getId() == destinationId ? NavHostFragment.findNavController(fragment) : null;
    }

    public static final void enableTouches(AppContextWrapper activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public static final void disableTouches(AppContextWrapper activity) {
        // Sets only the not-touchable bit and leaves other window flags as they are.
        // Touches stay blocked until enableTouches.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Shows the view and blocks touches. Pair it with hideAndEnableTouches, or the
     * window stays untouchable.
     */
    public static final void showAndBlockTouches(View view, AppContextWrapper activity) {
        view.setVisibility(View.VISIBLE);
        disableTouches(activity);
    }

    /**
     * The not-touchable flag is one bit, not a count. If two views each called
     * showAndBlockTouches, the first hideAndEnableTouches call unblocks the window for both.
     */
    public static final void hideAndEnableTouches(View view, AppContextWrapper activity) {
        view.setVisibility(View.GONE);
        enableTouches(activity);
    }

    /**
     * The view must be an InputValidationLayout, or the cast throws ClassCastException. Id 0,
     * never a valid resource id, hides the error; any other id is turned into text by
     * showErrorMessage.
     */
    public static final void setErrorMessageRes(View view, int resId) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (resId == 0) {
            ((InputValidationLayout) view).hideError();
        } else {
            showErrorMessage(view, resId);
        }
    }

    public static void setErrorMessageRes$default(View view, int resId, int mask) {
        // Bit 1 of mask forces resId to 0. So mask 1 hides the error whatever resId is, and mask 0
        // shows resId.
        setErrorMessageRes(view, (mask & 1) != 0 ? 0 : resId);
    }

    public static final void showErrorAndScroll(View view, int resId, ScrollView scrollView) {
        if (resId == 0) {
            ((InputValidationLayout) view).hideError();
            return;
        }
        // scrollToDescendant exists only from API 29, so on older versions the error is shown
        // without scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            scrollView.scrollToDescendant(view);
        }
        showErrorMessage(view, resId);
    }

    public static final void focusIfRequested(View view, boolean requested) {
        if (requested) {
            // Being focusable in touch mode lets requestFocus succeed on touch devices. When
            // requested is false, nothing changes.
            view.setFocusableInTouchMode(true);
            view.setFocusable(true);
            view.requestFocus();
        }
    }

    /**
     * enableWithFullAlpha undoes this by enabling the view and setting alpha back to 1.0.
     */
    public static final void disableWithAlpha(View view, float alpha) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setEnabled(false);
        view.setAlpha(alpha);
    }

    public static void disableWithAlpha$default(View view, float alpha, int mask) {
        // With bit 1 of mask set, the passed alpha is replaced by 0.5.
        disableWithAlpha(view, (mask & 1) != 0 ? 0.5F : alpha);
    }

    public static final void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static final void showErrorMessage(View view, Object resId) {
        CharSequence charSequence;
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(resId, "resId");
        // The error state is switched on first. An Integer is resolved as a string resource and a
        // String is used as is. Any other type returns with the error shown and its text
        // unchanged.
        InputValidationLayout inputValidationLayout = (InputValidationLayout) view;
        inputValidationLayout.showError();
        if (resId instanceof Integer) {
            charSequence = inputValidationLayout.getContext().getString(((Number) resId).intValue());
        } else if (resId instanceof String) {
            charSequence = (String) resId;
        } else {
            return;
        }
        inputValidationLayout.setErrorMessage(charSequence);
    }

    public static final void enableWithFullAlpha(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setEnabled(true);
        view.setAlpha(1.0f);
    }

    public static final void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static final void openLicenseAgreement(Fragment fragment, AppPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // ACTION_VIEW hands the URL to another app, with the stored country appended as the
        // country query parameter. startActivity throws ActivityNotFoundException if no app can
        // handle it.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(appPreferences.getWebBaseUrl() + "Legal/LicenseAgreementMobile?country=" + appPreferences.getCountry()));
        fragment.startActivity(intent);
    }

    public static final void showSavedBanner(Object banner) {
        // The banner must be a UIDNotificationBarBanner, or the cast throws. Every setting is
        // applied before showNotification, which is called last. The close button hides the banner
        // only while its visibility is 0, View.VISIBLE.
        UIDNotificationBarBanner uIDNotificationBarBanner = (UIDNotificationBarBanner) banner;
        uIDNotificationBarBanner.setCloseButton(true);
        uIDNotificationBarBanner.setNotificationTitle(true, "");
        uIDNotificationBarBanner.setNotificationContentText(R.string.MASK_SAVED_TEXT);
        uIDNotificationBarBanner.setSignalColor(1);
        uIDNotificationBarBanner.enableNotificationIcon(R.drawable.icon_right);
        uIDNotificationBarBanner.setCloseButtonClickListener(v -> { if (uIDNotificationBarBanner.getVisibility() == 0) uIDNotificationBarBanner.hideNotification(); });
        uIDNotificationBarBanner.autoHide(5000);
        uIDNotificationBarBanner.showNotification();
    }

    public static final void openDataPolicyPdf(Fragment fragment, AppPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // The file name takes the default locale's language code. A German locale, for example,
        // requests dm-pn-de.pdf.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(appPreferences.getWebBaseUrl() + "content/dm-pn-" + Locale.getDefault().getLanguage() + ".pdf"));
        fragment.startActivity(intent);
    }

    /** setErrorMessageRes under the names the forgot-password screens call: shows the message. */
    public static final void setErrorMessage(View view, int messageRes) {
        setErrorMessageRes(view, messageRes);
    }

    /** Hides the field's error. */
    public static final void clearErrorMessage(View view) {
        setErrorMessageRes(view, 0);
    }

    /** setErrorMessageRes$default: with mask bit 1 the error is hidden. */
    public static final void clearErrorState(View view, int messageRes, int mask) {
        setErrorMessageRes$default(view, messageRes, mask);
    }
}
