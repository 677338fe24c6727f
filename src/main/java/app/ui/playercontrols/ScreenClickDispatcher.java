/*
 * A click is routed to a screen's action by the type number, and target is cast to that screen's
 * class. Most cases go back, navigate through a NavController action with an optional Bundle, or
 * launch a coroutine. Several record an analytics action first. The type must match target's
 * class, or the cast throws ClassCastException. Any number not listed falls to the default, which
 * treats target as a BarcodeCameraScannerFragment.
 */
package app.ui.playercontrols;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import forgotpassword.ForgotPasswordUser;
import app.bluetooth.ui.PermissionCheckCoroutine;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import app.coaching.CoachingPagerAdapter;
import app.coaching.FeedbackPagerAdapter;
import app.databinding.ViewPagerLayoutBinding;
import viewutils.ViewUtils;
import app.account.DeleteAccountJob;

import com.philips.dreammapper.about.AboutFragment;
import com.philips.dreammapper.account.view.AccountFragment;
import com.philips.dreammapper.account.view.DeleteAccountConfirmFragment;
import com.philips.dreammapper.account.viewmodel.AccountViewModel;
import com.philips.dreammapper.adddevice.view.AddDeviceFailureFragment;
import com.philips.dreammapper.adddevice.view.AddDeviceFragment;
import com.philips.dreammapper.bluetoothsetup.view.BluetoothFailureFragment;
import com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment;
import com.philips.dreammapper.coaching.view.MotivationFragment;
import com.philips.dreammapper.consent.view.ConsentFragment;
import com.philips.dreammapper.consent.view.ConsentWhatDoesThisMeanFragment;
import com.philips.dreammapper.contactconsent.view.TellaRaFragment;
import com.philips.dreammapper.forgetpassword.view.ForgotPasswordFragment;
import com.philips.dreammapper.forgotusername.view.ForgotUsernameFragment;
import com.philips.dreammapper.forgotusername.view.ForgotUsernamePasswordFragment;
import com.philips.dreammapper.goals.view.GoalsDetailFragment;
import com.philips.dreammapper.help.view.FaqFragment;
import com.philips.dreammapper.learn.view.apnea.ApneaFragment;
import com.philips.dreammapper.learn.view.galreRex.GalreRexFragment;
import com.philips.dreammapper.learn.view.videoDetail.VideoDetailFragmentDF;
import com.philips.dreammapper.learn.view.videolist.VideoListFragment;
import com.philips.dreammapper.login.view.LoginFragment;
import com.philips.dreammapper.mask.view.MaskModelFragment;
import com.philips.dreammapper.mask.view.MaskSelectedFragment;
import com.philips.dreammapper.mask.view.MaskTypeFragment;
import com.philips.dreammapper.registration.view.BarcodeCameraScannerFragment;
import com.philips.sleepmapper.root.R;

import java.util.Objects;

/**
 * Shared click listener; {@code type} selects which screen's handler runs on {@code target}.
 */
public final class ScreenClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ScreenClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            /* The library widgets' own click handlers, merged in here by the shrinker: the media3
               player controls' track-selection row (0) and the material text field's end icons
               (1, 2: clear text and password toggle). They name the libraries' private members;
               the served libraries handle these clicks themselves, and nothing in the app creates
               these kinds.
            case 0:
                androidx.media3.ui.c_2.j_2 trackAdapter = (androidx.media3.ui.c_2.j_2) this.target;
                b0_2 player = trackAdapter.this$0$.v0;
                // The player can be unset, and K(29) must also hold. Otherwise the click does
                // nothing and the dialog stays open.
                if (player != null && player.K(29)) {
                    i0_2 parameters = trackAdapter.this$0$.v0.V();
                    // The new parameters start from the player's current ones, and the dialog is
                    // dismissed only after they are applied.
                    trackAdapter.this$0$.v0.H(parameters.a().b(3).d(-3).a());
                    trackAdapter.this$0$.y.dismiss();
                    return;
                }
                return;
            case 1:
                ((tc.k_2) this.target).w();
                return;
            case 2:
                tc.s_2 toggleDelegate = (tc.s_2) this.target;
                if (toggleDelegate.f != null) {
                    // This is read before the transformation changes so the cursor can be put back
                    // afterwards. A value of -1 means there is no selection, and nothing is
                    // restored.
                    int selectionEnd = toggleDelegate.f.getSelectionEnd();
                    EditText editText = toggleDelegate.f;
                    // Masked text becomes plain, and anything else, including no transformation,
                    // becomes masked, so each click flips the state.
                    toggleDelegate.f.setTransformationMethod((editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod) ? null : PasswordTransformationMethod.getInstance());
                    if (selectionEnd >= 0) {
                        toggleDelegate.f.setSelection(selectionEnd);
                    }
                    // This runs on every toggle, after the selection is restored.
                    toggleDelegate.q();
                    return;
                }
                return;
            */
            case 3:
                AboutFragment aboutFragment = (AboutFragment) this.target;
                // In each case checkNotNullParameter throws if target is null, before any of the
                // handler's work runs.
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                // The screen's own back handling is used rather than a navigation action.
                aboutFragment.onBackPressed();
                return;
            case 4:
                AccountFragment accountFragment = (AccountFragment) this.target;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                // The delete-account action is navigated with no arguments.
                NavHostFragment.findNavController(accountFragment).navigate(R.id.action_account_to_delete_account, null);
                return;
            case 5:
                DeleteAccountConfirmFragment deleteAccountConfirmFragment = (DeleteAccountConfirmFragment) this.target;
                Intrinsics.checkNotNullParameter(deleteAccountConfirmFragment, "this$0");
                // The action is recorded before the delete request starts, so it is logged
                // whatever the request's outcome.
                deleteAccountConfirmFragment.getAdobeAnalyticsInterface().trackAction("delete_yes_button_click", null);
                AccountViewModel accountViewModel = deleteAccountConfirmFragment.getViewModel();
                // String.valueOf turns null text into the string "null" instead of throwing, so
                // the job always receives a non-null String.
                String input = String.valueOf(deleteAccountConfirmFragment.getBinding().passwordInput.getText());
                // A null view model throws NullPointerException here, before anything is launched.
                Objects.requireNonNull(accountViewModel);
                // The job runs in the view model's scope on its dispatcher, so it outlives the
                // fragment's view and is cancelled only when the view model is cleared.
                coroutines.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(accountViewModel), accountViewModel.dispatcher, 0, new DeleteAccountJob(accountViewModel, input, null), 2, null);
                return;
            case 6:
                AddDeviceFailureFragment addDeviceFailureFragment = (AddDeviceFailureFragment) this.target;
                Intrinsics.checkNotNullParameter(addDeviceFailureFragment, "this$0");
                addDeviceFailureFragment.onBackPressed();
                return;
            case 7:
                AddDeviceFragment addDeviceFragment = (AddDeviceFragment) this.target;
                Intrinsics.checkNotNullParameter(addDeviceFragment, "this$0");
                // The scanner screen receives a Bundle with "_keyArg" set to true.
                NavHostFragment.findNavController(addDeviceFragment).navigate(R.id.action_add_device_to_barcodeCameraScannerFragment, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("_keyArg", Boolean.TRUE)));
                return;
            case 8:
                BluetoothFailureFragment bluetoothFailureFragment = (BluetoothFailureFragment) this.target;
                Intrinsics.checkNotNullParameter(bluetoothFailureFragment, "this$0");
                // Unlike the other tracked cases, navigation happens before the analytics action
                // is recorded, so an exception in navigate skips the tracking.
                NavHostFragment.findNavController(bluetoothFailureFragment).navigate(R.id.action_bluetooth_failure_to_troubleshoot_page, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("key_fragment_navigation", "TroubleshootFragment")));
                bluetoothFailureFragment.getAdobeAnalyticsInterface().trackAction("bluetooth_troubleshoot_click", null);
                return;
            case 9:
                BluetoothSetupFragment bluetoothSetupFragment = (BluetoothSetupFragment) this.target;
                Intrinsics.checkNotNullParameter(bluetoothSetupFragment, "this$0");
                bluetoothSetupFragment.getAdobeAnalyticsInterface().trackAction("bluetooth_device_pairing_start", null);
                // The permission check runs in the fragment's lifecycle scope, so it is cancelled
                // when the fragment is destroyed.
                coroutines.CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(bluetoothSetupFragment), null, 0, new PermissionCheckCoroutine(bluetoothSetupFragment, null), 3, null);
                return;
            case 10:
                MotivationFragment motivationFragment = (MotivationFragment) this.target;
                Intrinsics.checkNotNullParameter(motivationFragment, "this$0");
                View summaryView = motivationFragment.getBinding().includeSummary.getRoot();
                // checkNotNullExpressionValue throws if the binding returns a null root.
                Intrinsics.checkNotNullExpressionValue(summaryView, "binding.includeSummary.root");
                // GONE, so the summary no longer takes up space while the motivation screen is
                // shown.
                summaryView.setVisibility(View.GONE);
                // The next button is enabled on this tap, so moving on depends on the summary
                // having been dismissed.
                motivationFragment.getBinding().coachingFooter.nextButton.setEnabled(true);
                // The motivation screen is drawn from the view model's current state at the moment
                // of the click.
                motivationFragment.showMotivationScreen(motivationFragment.getViewModel().state);
                return;
            case 11:
                CoachingPagerAdapter coachingPagerAdapter = (CoachingPagerAdapter) this.target;
                Intrinsics.checkNotNullParameter(coachingPagerAdapter, "this$0");
                // onRetry must be set before any click. If it is still null, the Kotlin
                // uninitialized-property exception is thrown under the name clickListener, and the
                // throw null after it never runs.
                kotlin.jvm.functions.Function0<kotlin.Unit> clickListener = coachingPagerAdapter.onRetry;
                if (clickListener != null) {
                    clickListener.invoke();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("clickListener");
                    throw null;
                }
            case 12:
                FeedbackPagerAdapter feedbackPagerAdapter = (FeedbackPagerAdapter) this.target;
                Intrinsics.checkNotNullParameter(feedbackPagerAdapter, "this$0");
                // The events callback follows the same rule as case 11: it must be set, or the
                // uninitialized-property exception is thrown.
                kotlin.jvm.functions.Function0<kotlin.Unit> clickListener2 = feedbackPagerAdapter.events;
                if (clickListener2 != null) {
                    clickListener2.invoke();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("clickListener");
                    throw null;
                }
            /* Written for another version of ConsentFragment (a public navigateToConsent flag); this
               version's screen handles its own back press and nothing creates this case.
            case 13:
                ConsentFragment consentFragment = (ConsentFragment) this.target;
                Intrinsics.checkNotNullParameter(consentFragment, "this$0");
                // With navigateToConsent set, the tap goes to the dashboard instead of back.
                if (consentFragment.navigateToConsent) {
                    consentFragment.getAdobeAnalyticsInterface().trackAction("back_button_click", null);
                    // The dashboard action runs only when a controller is returned for
                    // R.id.consentFragment. A null result ends the click with no effect.
                    androidx.navigation.NavController navController = ViewUtils.navControllerIfAtDestination(consentFragment, R.id.consentFragment);
                    if (navController != null) {
                        navController.navigate(R.id.action_consent_to_dashboard, null);
                        return;
                    }
                    return;
                }
                consentFragment.onBackPressed();
                return;
            */
            case 14:
                ConsentWhatDoesThisMeanFragment consentWhatDoesThisMeanFragment = (ConsentWhatDoesThisMeanFragment) this.target;
                Intrinsics.checkNotNullParameter(consentWhatDoesThisMeanFragment, "this$0");
                // Going back is left to the screen's navigateBack.
                consentWhatDoesThisMeanFragment.navigateBack();
                return;
            case 15:
                TellaRaFragment tellaRaFragment = (TellaRaFragment) this.target;
                Intrinsics.checkNotNullParameter(tellaRaFragment, "this$0");
                Bundle bundle = new Bundle();
                // The phone-change screen receives is_from_consent = true in its arguments.
                bundle.putBoolean("is_from_consent", true);
                NavHostFragment.findNavController(tellaRaFragment).navigate(R.id.changePhoneFragment, bundle);
                return;
            case 16:
                ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) this.target;
                Intrinsics.checkNotNullParameter(forgotPasswordFragment, "this$0");
                // In both password cases the shared EMPTY instance is reset before any navigation;
                // the local copy is not used afterwards.
                ForgotPasswordUser user = ForgotPasswordUser.EMPTY;
                ForgotPasswordUser.EMPTY.reset();
                // A positive navigationId goes to login, but only if the controller is at
                // forgot_password_fragment. A null controller ends the click with neither
                // navigation nor back press. A navigationId of zero or less falls to
                // onBackPressed.
                if (forgotPasswordFragment.navigationId > 0) {
                    androidx.navigation.NavController navController2 = ViewUtils.navControllerIfAtDestination(forgotPasswordFragment, R.id.forgot_password_fragment);
                    if (navController2 != null) {
                        navController2.navigate(R.id.action_password_to_login, null);
                        return;
                    }
                    return;
                }
                forgotPasswordFragment.onBackPressed();
                return;
            case 17:
                ForgotUsernameFragment forgotUsernameFragment = (ForgotUsernameFragment) this.target;
                Intrinsics.checkNotNullParameter(forgotUsernameFragment, "this$0");
                forgotUsernameFragment.onBackPressed();
                return;
            case 18:
                ForgotUsernamePasswordFragment forgotUsernamePasswordFragment = (ForgotUsernamePasswordFragment) this.target;
                Intrinsics.checkNotNullParameter(forgotUsernamePasswordFragment, "this$0");
                ForgotPasswordUser user2 = ForgotPasswordUser.EMPTY;
                ForgotPasswordUser.EMPTY.reset();
                // The passcode action is navigated with no arguments, right after the reset.
                NavHostFragment.findNavController(forgotUsernamePasswordFragment).navigate(R.id.action_forgot_password_to_passcode, null);
                return;
            case 19:
                GoalsDetailFragment goalsDetailFragment = (GoalsDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(goalsDetailFragment, "this$0");
                // navigateUp pops to the parent destination rather than using a named action.
                NavHostFragment.findNavController(goalsDetailFragment).navigateUp();
                return;
            case 20:
                FaqFragment faqFragment = (FaqFragment) this.target;
                Intrinsics.checkNotNullParameter(faqFragment, "this$0");
                // The global marketing-consent action is reachable from any destination, so it
                // needs no current-destination check.
                NavHostFragment.findNavController(faqFragment).navigate(R.id.action_global_marketing_consent, null);
                return;
            case 21:
                ApneaFragment apneaFragment = (ApneaFragment) this.target;
                Intrinsics.checkNotNullParameter(apneaFragment, "this$0");
                apneaFragment.onBackPressed();
                return;
            case 22:
                GalreRexFragment galreRexFragment = (GalreRexFragment) this.target;
                Intrinsics.checkNotNullParameter(galreRexFragment, "this$0");
                ViewPagerLayoutBinding viewPagerLayoutBinding = galreRexFragment.binding;
                // checkNotNull throws if binding is null, and binding is read twice, so both reads
                // must succeed.
                Intrinsics.checkNotNull(viewPagerLayoutBinding);
                ViewPager viewPager = viewPagerLayoutBinding.viewPager;
                ViewPagerLayoutBinding viewPagerLayoutBinding2 = galreRexFragment.binding;
                Intrinsics.checkNotNull(viewPagerLayoutBinding2);
                // The pager advances one page with smooth scrolling. ViewPager clamps an index
                // past the end to the last page, so a tap on the last page leaves it in place.
                viewPager.setCurrentItem(viewPagerLayoutBinding2.viewPager.getCurrentItem() + 1, true);
                return;
            case 23:
                VideoDetailFragmentDF videoDetailFragmentDF = (VideoDetailFragmentDF) this.target;
                Intrinsics.checkNotNullParameter(videoDetailFragmentDF, "this$0");
                // requireActivity throws if the fragment is not attached. The back press goes
                // through the activity's dispatcher, so any registered callbacks get it first.
                videoDetailFragmentDF.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 24:
                VideoListFragment videoListFragment = (VideoListFragment) this.target;
                Intrinsics.checkNotNullParameter(videoListFragment, "this$0");
                videoListFragment.onBackPressed();
                return;
            case 25:
                LoginFragment loginFragment = (LoginFragment) this.target;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // requireView throws IllegalStateException if the fragment has no view; the
                // controller is then looked up from that view.
                View requireView = loginFragment.requireView();
                Intrinsics.checkNotNullExpressionValue(requireView, "requireView()");
                androidx.navigation.Navigation.findNavController(requireView).navigate(R.id.action_login_screen_to_forgotUsernamePasswordFragment, null);
                return;
            case 26:
                MaskModelFragment maskModelFragment = (MaskModelFragment) this.target;
                Intrinsics.checkNotNullParameter(maskModelFragment, "this$0");
                maskModelFragment.onBackPressed();
                return;
            case 27:
                MaskSelectedFragment maskSelectedFragment = (MaskSelectedFragment) this.target;
                Intrinsics.checkNotNullParameter(maskSelectedFragment, "this$0");
                maskSelectedFragment.onBackPressed();
                return;
            case 28:
                MaskTypeFragment maskTypeFragment = (MaskTypeFragment) this.target;
                Intrinsics.checkNotNullParameter(maskTypeFragment, "this$0");
                // Nothing happens until a mask type is selected. Then the type goes as a
                // Serializable under "mask_Type" and maskNavigation, possibly null, as a string
                // under "mask_navigation".
                if (maskTypeFragment.selectedMaskType != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("mask_Type", maskTypeFragment.selectedMaskType);
                    bundle2.putString("mask_navigation", maskTypeFragment.maskNavigation);
                    NavHostFragment.findNavController(maskTypeFragment).navigate(R.id.action_to_mask_type_to_mask_model, bundle2);
                    return;
                }
                return;
            default:
                // Every type number not matched above lands here, so a wrong number with a
                // different target class fails at this cast.
                BarcodeCameraScannerFragment barcodeCameraScannerFragment = (BarcodeCameraScannerFragment) this.target;
                Intrinsics.checkNotNullParameter(barcodeCameraScannerFragment, "this$0");
                barcodeCameraScannerFragment.navigateBack();
                return;
        }
    }
}
