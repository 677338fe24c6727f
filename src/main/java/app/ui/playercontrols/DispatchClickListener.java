/*
 * Turns one click into one action chosen by an integer. The constructor stores the object to act
 * on and a case number. onClick switches on that number, casts the stored object to the type that
 * branch expects and runs its action. The actions navigate up or to a fixed destination, dismiss a
 * dialog, track an analytics action before moving on, or invoke a stored callback. Any number
 * without a case of its own reaches the default branch. The stored object must therefore match the
 * number it was paired with, or the cast throws ClassCastException when the view is clicked.
 */
package app.ui.playercontrols;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import analytics.AnalyticsTracker;
import app.coaching.CoachingPagerAdapter;
import app.coaching.FeedbackPagerAdapter;
import app.databinding.HeartRiskBaseBinding;
import app.databinding.ViewPagerLayoutBinding;
import androidx.lifecycle.ViewModelKt;
import coaching.UpdateMotivationCoroutineKt;
import kotlin.Unit;
import coroutines.CoroutineLauncher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import logging.LogDefaults;
import permission.PermissionManager;
import ui.DialogManager;

import com.philips.dreammapper.account.view.ValidateProviderFragment;
import com.philips.dreammapper.adddevice.view.AddDeviceFailureFragment;
import com.philips.dreammapper.adddevice.view.AddDeviceFragment;
import com.philips.dreammapper.bluetoothsetup.view.BluetoothPermissionInstructionFragment;
import com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment;
import com.philips.dreammapper.coaching.view.HeartRiskFragment;
import com.philips.dreammapper.coaching.view.MotivationFragment;
import com.philips.dreammapper.coaching.viewmodel.MotivationViewModel;
import com.philips.dreammapper.consent.view.ConsentDialogFragment;
import com.philips.dreammapper.countryselection.view.CountrySelectionFragment;
import com.philips.dreammapper.dashboard.view.DashBoardFragment;
import com.philips.dreammapper.forgetpassword.view.ForgotPasswordStatusFragment;
import com.philips.dreammapper.forgetpassword.view.PasscodeEntryFragment;
import com.philips.dreammapper.forgotusername.view.ForgotUsernamePasswordFragment;
import com.philips.dreammapper.goals.view.GoalsDetailFragment;
import com.philips.dreammapper.learn.view.galreRex.GalreRexFragment;
import com.philips.dreammapper.learn.view.userguid.UserGuideFragment;
import com.philips.dreammapper.learn.view.videoDetail.VideoDetailFragmentDF;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.main.viewmodel.AppMainViewModel;
import com.philips.dreammapper.manualsync.ManualSyncViewModel;
import com.philips.dreammapper.manualsync.ProgressDialogFragment;
import com.philips.dreammapper.mask.view.MaskModelFragment;
import com.philips.dreammapper.mask.view.MaskSelectedFragment;
import com.philips.dreammapper.registration.view.CreateAccountFragment;
import com.philips.dreammapper.registration.view.ErrorDialogFragment;
import com.philips.dreammapper.remote.view.RemoteConnectionFailureFragment;
import com.philips.dreammapper.remote.view.RemoteDevicesFragment;
import com.philips.sleepmapper.root.R;


/**
 * Both fields are final, so an instance keeps one action for its whole life. One class serves
 * every screen, and what a click does depends only on the pair of values given to the constructor.
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Picks the branch of onClick. It is not checked when stored, so an unexpected value only
     * shows up at click time, as the default branch's cast.
     */
    public final int caseIndex;

    /**
     * The object the chosen branch casts and acts on. For case 22 it is a Function0 callback;
     * otherwise it is a fragment, pager adapter or dialog helper. Its runtime type must agree with
     * caseIndex.
     */
    public final Object target;

    /**
     * Both arguments are stored as given. A null target is accepted here and only fails later, in
     * the null check that opens the branch that runs.
     */
    public DispatchClickListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch ends in return or throw, so no case runs on into the next.
        switch (this.caseIndex) {
            /* The media3 player controls' own click handler (the text track row's "auto" choice),
               merged in here by the shrinker. It names the library's private members; the served
               library handles this click itself, and nothing in the app creates this kind.
            case 0:
                androidx.media3.ui.c_2.b_2 trackAdapter = (androidx.media3.ui.c_2.b_2) this.target;
                // Nothing happens unless v0 is set and reports command 29 as available. In that
                // case y is not dismissed either.
                if (trackAdapter.this$0$.v0 != null && trackAdapter.this$0$.v0.isCommandAvailable(29)) {
                    PlaybackController player = trackAdapter.this$0$.v0;
                    int sdkInt = MediaUtil.SDK_INT;
                    // The same track type 1 goes to both calls. Its overrides are cleared and the
                    // type is re-enabled, so selection for it falls back to automatic.
                    player.setTrackSelectionParameters(trackAdapter.this$0$.v0.getTrackSelectionParameters().buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build());
                    // Slot 1 of t.e gets the auto-selection label only after the new parameters
                    // are set, so both change on the same click.
                    trackAdapter.this$0$.t.e[1] = trackAdapter.this$0$.getResources().getString(R.string.exo_track_selection_auto);
                    trackAdapter.this$0$.y.dismiss();
                    return;
                }
                return;
            */
            case 1:
                ValidateProviderFragment validateProviderFragment = (ValidateProviderFragment) this.target;
                // checkNotNullParameter throws if target is null. The same guard opens nearly
                // every branch below, so a null target fails before any navigation or dismissal.
                Intrinsics.checkNotNullParameter(validateProviderFragment, "this$0");
                // Back handling goes to the fragment's own onBackPressed, not to a NavController.
                validateProviderFragment.onBackPressed();
                return;
            case 2:
                AddDeviceFailureFragment addDeviceFailureFragment = (AddDeviceFailureFragment) this.target;
                int defaultState = AddDeviceFailureFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(addDeviceFailureFragment, "this$0");
                addDeviceFailureFragment.getAdobeAnalyticsInterface().trackAction("eq_try_again_click", null);
                // The retry click is tracked first, then NavHostFragment.findNavController(...).navigateUp() is called.
                NavHostFragment.findNavController(addDeviceFailureFragment).navigateUp();
                return;
            case 3:
                AddDeviceFragment addDeviceFragment = (AddDeviceFragment) this.target;
                int addDeviceRequestCode = AddDeviceFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(addDeviceFragment, "this$0");
                // The action id is resolved against the fragment's current destination. Navigation
                // throws IllegalArgumentException if that destination has no such action, for
                // example after a fast double click has already moved on.
                NavHostFragment.findNavController(addDeviceFragment).navigate(R.id.action_add_device_to_enter_dsn_scan, null);
                return;
            case 4:
                BluetoothPermissionInstructionFragment permissionInstructionFragment = (BluetoothPermissionInstructionFragment) this.target;
                int permissionRequestCode = BluetoothPermissionInstructionFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(permissionInstructionFragment, "this$0");
                // Up navigation happens first, and then the app settings screen is opened through
                // the permission handler.
                NavHostFragment.findNavController(permissionInstructionFragment).navigateUp();
                PermissionManager permissionManager = permissionInstructionFragment.permissionHandler;
                // permissionHandler is a late-initialised field. If it is null it was never set,
                // and the branch reports this as UninitializedPropertyAccessException under the
                // name permissionManager.
                if (permissionManager != null) {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the click arrives.
                    Context context = permissionInstructionFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    permissionManager.openAppSettings(context);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
                // The Java compiler cannot tell that the call above never returns. Without this
                // throw, case 4 would fall through into case 5. Note that NavHostFragment.findNavController(...).navigateUp() has
                // already run by the time a missing permissionManager throws.
                throw null;
            case 5:
                BluetoothSetupFragment bluetoothSetupFragment = (BluetoothSetupFragment) this.target;
                int bluetoothInitialValue = BluetoothSetupFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(bluetoothSetupFragment, "this$0");
                // Only showProgress runs on this click. It does no navigation and no analytics
                // tracking.
                bluetoothSetupFragment.showProgress();
                return;
            /* For SystemOneDialogFragment, device's dialog that is not in the tree yet (nothing creates
               this case); restore it with the dialog.
            case 6:
                SystemOneDialogFragment systemOneDialogFragment = (SystemOneDialogFragment) this.target;
                int systemOneDefaultState = SystemOneDialogFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(systemOneDialogFragment, "this$0");
                systemOneDialogFragment.dismiss();
                // The dialog is dismissed before the device is posted, so observers of
                // mutableConnectedDevice react after the dismissal.
                systemOneDialogFragment.getViewModel().mutableConnectedDevice.k(systemOneDialogFragment.device);
                return;
            */
            case 7:
                HeartRiskFragment heartRiskFragment = (HeartRiskFragment) this.target;
                Intrinsics.checkNotNullParameter(heartRiskFragment, "this$0");
                HeartRiskBaseBinding heartRiskBinding = heartRiskFragment.binding;
                // checkNotNull throws NullPointerException if binding is null. The binding is read
                // and checked again before each use rather than kept in one local.
                Intrinsics.checkNotNull(heartRiskBinding);
                // GONE, so the summary stops taking layout space. The action button is enabled
                // right after.
                heartRiskBinding.heartRiskSummaryBinding.getRoot().setVisibility(View.GONE);
                HeartRiskBaseBinding currentHeartRiskBinding = heartRiskFragment.binding;
                Intrinsics.checkNotNull(currentHeartRiskBinding);
                currentHeartRiskBinding.bottomBarBinding.nextButton.setEnabled(true);
                // The summary is hidden and the next button enabled before showHeartRisk runs with
                // the answers held by the view model.
                heartRiskFragment.showHeartRisk(heartRiskFragment.getViewModel().answers);
                return;
            case 8:
                MotivationFragment motivationFragment = (MotivationFragment) this.target;
                int initialPage = MotivationFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(motivationFragment, "this$0");
                MotivationViewModel viewModel = motivationFragment.getViewModel();
                // Only the two ends of the scale clear a text. With rating 1, motivationLower
                // becomes "" and motivationHigher is untouched. With rating 10 the reverse
                // happens. With rating 5 neither is changed.
                int rating = viewModel.state.rating;
                if (rating == 1) {
                    viewModel.state.setMotivationLower("");
                } else if (rating == 10) {
                    viewModel.state.setMotivationHigher("");
                }
                // The update runs on the view model's coroutine scope, so it is tied to the view
                // model rather than to this click. updateMotivation receives the view model after
                // any text was cleared just above.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.tracker, 0, (kotlin.jvm.functions.Function2) (scope, c) -> UpdateMotivationCoroutineKt.updateMotivation(viewModel, (kotlin.coroutines.Continuation) c), 2, null);
                return;
            case 9:
                CoachingPagerAdapter coachingAdapter = (CoachingPagerAdapter) this.target;
                Intrinsics.checkNotNullParameter(coachingAdapter, "this$0");
                // onRetry must be assigned before the first click. If it is still null, the branch
                // throws UninitializedPropertyAccessException and reports the property as
                // clickListener.
                Function0<Unit> coachingClickListener = coachingAdapter.onRetry;
                if (coachingClickListener != null) {
                    coachingClickListener.invoke();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("clickListener");
                    throw null;
                }
            case 10:
                FeedbackPagerAdapter feedbackAdapter = (FeedbackPagerAdapter) this.target;
                Intrinsics.checkNotNullParameter(feedbackAdapter, "this$0");
                // The same rule applies to events. It must be set before the click, or
                // UninitializedPropertyAccessException is thrown under the name clickListener.
                Function0<Unit> feedbackClickListener = feedbackAdapter.events;
                if (feedbackClickListener != null) {
                    feedbackClickListener.invoke();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("clickListener");
                    throw null;
                }
            case 11:
                DialogManager dialogManager = (DialogManager) this.target;
                Intrinsics.checkNotNullParameter(dialogManager, "this$0");
                // The dialog manager dismisses itself. There is no navigation or tracking on this
                // path.
                dialogManager.dismiss();
                return;
            case 12:
                ConsentDialogFragment consentDialogFragment = (ConsentDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(consentDialogFragment, "this$0");
                consentDialogFragment.dismiss();
                ((AppMainViewModel) consentDialogFragment.viewModel$delegate.getValue()).showDialogMutable.setValue(Boolean.TRUE);
                return;
            case 13:
                CountrySelectionFragment countrySelectionFragment = (CountrySelectionFragment) this.target;
                int defaultPosition = CountrySelectionFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(countrySelectionFragment, "this$0");
                countrySelectionFragment.getAdobeAnalyticsInterface().trackAction("back_button_click", null);
                // The back click is tracked before NavHostFragment.findNavController(...).navigateUp() is called.
                NavHostFragment.findNavController(countrySelectionFragment).navigateUp();
                return;
            case 14:
                DashBoardFragment dashBoardFragment = (DashBoardFragment) this.target;
                int defaultTabIndex = DashBoardFragment.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(dashBoardFragment, "this$0");
                // The NavController is found from the activity's nav_host_fragment view rather
                // than from this fragment. The action id is therefore resolved against that host's
                // current destination.
                Navigation.findNavController(dashBoardFragment.requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_dashboard_to_therapy_report, null);
                return;
            case 15:
                ForgotPasswordStatusFragment forgotPasswordStatusFragment = (ForgotPasswordStatusFragment) this.target;
                int passwordStatusDefaultValue = ForgotPasswordStatusFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(forgotPasswordStatusFragment, "this$0");
                // Moves to the login destination through its action id, with no arguments.
                NavHostFragment.findNavController(forgotPasswordStatusFragment).navigate(R.id.action_password_reset_to_login, null);
                return;
            case 16:
                PasscodeEntryFragment passcodeEntryFragment = (PasscodeEntryFragment) this.target;
                Intrinsics.checkNotNullParameter(passcodeEntryFragment, "this$0");
                DialogManager passcodeDialogManager = passcodeEntryFragment.getAlertDialogHelper();
                // The helper may be null, in which case the click does nothing. Unlike the
                // late-initialised fields in other branches, null raises no exception here.
                if (passcodeDialogManager != null) {
                    passcodeDialogManager.dismiss();
                }
                return;
            case 17:
                ForgotUsernamePasswordFragment forgotUsernamePasswordFragment = (ForgotUsernamePasswordFragment) this.target;
                Intrinsics.checkNotNullParameter(forgotUsernamePasswordFragment, "this$0");
                forgotUsernamePasswordFragment.onBackPressed();
                return;
            case 18:
                GoalsDetailFragment goalsDetailFragment = (GoalsDetailFragment) this.target;
                int goalsInitialValue = GoalsDetailFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(goalsDetailFragment, "this$0");
                // Plain up navigation, with no analytics tracking first.
                NavHostFragment.findNavController(goalsDetailFragment).navigateUp();
                return;
            case 19:
                GalreRexFragment galreRexFragment = (GalreRexFragment) this.target;
                int defaultType = GalreRexFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(galreRexFragment, "this$0");
                ViewPagerLayoutBinding viewPagerLayoutBinding = galreRexFragment.binding;
                Intrinsics.checkNotNull(viewPagerLayoutBinding);
                ViewPager viewPager = viewPagerLayoutBinding.viewPager;
                ViewPagerLayoutBinding currentPagerBinding = galreRexFragment.binding;
                Intrinsics.checkNotNull(currentPagerBinding);
                // Moves back one page with smooth scrolling. For example, from item 3 it goes to
                // 2. On item 0 the index passed is -1, which ViewPager clamps to 0, so the first
                // page stays shown.
                viewPager.setCurrentItem(currentPagerBinding.viewPager.getCurrentItem() - 1, true);
                return;
            case 20:
                UserGuideFragment userGuideFragment = (UserGuideFragment) this.target;
                int defaultFlag = UserGuideFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(userGuideFragment, "this$0");
                userGuideFragment.onBackPressed();
                return;
            /* Written for another version of VideoDetailFragmentDF (a public resetOrientation); this
               version's dialog resets the orientation itself and nothing creates this case.
            case 21:
                VideoDetailFragmentDF videoDetailFragment = (VideoDetailFragmentDF) this.target;
                int videoDefaultValue = VideoDetailFragmentDF.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(videoDetailFragment, "this$0");
                videoDetailFragment.resetOrientation();
                return;
            */
            case 22:
                // Here the target is a callback, not a fragment. The null check names it $action,
                // and the click simply runs it.
                Function0 action = (Function0) this.target;
                int none = BaseFragment.NONE;
                Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke();
                return;
            case 23:
                ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(progressDialogFragment, "this$0");
                // progressHandler must have been set. If it is null, the branch throws before any
                // tracking, cancelling or dismissing happens.
                AnalyticsTracker adobeAnalyticsInterface = progressDialogFragment.progressHandler;
                if (adobeAnalyticsInterface != null) {
                    adobeAnalyticsInterface.trackAction("eq_device_sync_progress_cross_click", null);
                    // The steps run in a fixed order: the cross click is tracked, then the manual
                    // sync cancel is launched on the view model, and only then is the dialog
                    // dismissed.
                    ManualSyncViewModel.launchCancelManualSync$default(progressDialogFragment.getViewModel(), true, false, 2);
                    progressDialogFragment.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adobeAnalyticsInterface");
                throw null;
            case 24:
                MaskModelFragment maskModelFragment = (MaskModelFragment) this.target;
                Intrinsics.checkNotNullParameter(maskModelFragment, "this$0");
                // Navigates with no arguments through this fragment's own NavController.
                NavHostFragment.findNavController(maskModelFragment).navigate(R.id.action_maskModelFragment_to_dashboard_from_consent, null);
                return;
            case 25:
                MaskSelectedFragment maskSelectedFragment = (MaskSelectedFragment) this.target;
                Intrinsics.checkNotNullParameter(maskSelectedFragment, "this$0");
                // The bundle carries maskNavigation under the key mask_navigation. A null value is
                // stored as a null string, not left out.
                Bundle bundle = new Bundle();
                bundle.putString("mask_navigation", maskSelectedFragment.maskNavigation);
                // requireView throws IllegalStateException when the fragment has no view. The
                // NavController is then looked up from that view's hierarchy.
                View requireView = maskSelectedFragment.requireView();
                Intrinsics.checkNotNullExpressionValue(requireView, "requireView()");
                Navigation.findNavController(requireView).navigate(R.id.action_to_mask_type, bundle);
                return;
            case 26:
                CreateAccountFragment createAccountFragment = (CreateAccountFragment) this.target;
                int createAccountDefaultValue = CreateAccountFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(createAccountFragment, "this$0");
                // Back handling goes to the fragment's own onBackPressed.
                createAccountFragment.onBackPressed();
                return;
            case 27:
                ErrorDialogFragment errorDialogFragment = (ErrorDialogFragment) this.target;
                int defaultErrorCode = ErrorDialogFragment.DEFAULT_ERROR_CODE;
                Intrinsics.checkNotNullParameter(errorDialogFragment, "this$0");
                // Only the error dialog is dismissed; nothing else runs.
                errorDialogFragment.dismiss();
                return;
            case 28:
                RemoteConnectionFailureFragment remoteConnectionFailureFragment = (RemoteConnectionFailureFragment) this.target;
                Intrinsics.checkNotNullParameter(remoteConnectionFailureFragment, "this$0");
                // Plain up navigation from the failure screen.
                NavHostFragment.findNavController(remoteConnectionFailureFragment).navigateUp();
                return;
            default:
                // Every number without its own case ends here. The cast to RemoteDevicesFragment
                // throws ClassCastException if the target is of another type.
                RemoteDevicesFragment remoteDevicesFragment = (RemoteDevicesFragment) this.target;
                Intrinsics.checkNotNullParameter(remoteDevicesFragment, "this$0");
                LogDefaults logDefaults = LogDefaults.instance;
                // The static flag is set before navigate is called and is never reset in this
                // branch. It therefore stays true after the click, even if the navigation throws.
                LogDefaults.navigatedFromRemote = true;
                Navigation.findNavController(remoteDevicesFragment.requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_remote_to_therapy_device_screen, null);
                return;
        }
    }
}
