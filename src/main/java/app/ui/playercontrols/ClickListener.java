package app.ui.playercontrols;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.navigation.fragment.NavHostFragment;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.account.UserInfoJob;
import app.torrotor.CarrierPickerItemListener;
import app.databinding.HeartRiskBaseBinding;
import app.databinding.SelroFenBindingBase;
import app.mask.SetMaskInfoContinuation;
import app.preferences.AppPreferences;
import app.theme2.ThemeHelper;
import com.philips.dreammapper.account.view.DeleteAccountConfirmFragment;
import com.philips.dreammapper.account.view.ValidateProviderFragment;
import com.philips.dreammapper.account.viewmodel.AccountViewModel;
import com.philips.dreammapper.adddevice.view.AddDeviceFailureFragment;
import com.philips.dreammapper.adddevice.view.EnterDsnFragment;
import com.philips.dreammapper.bluetoothsetup.view.BluetoothFailureFragment;
import com.philips.dreammapper.bluetoothsetup.view.BluetoothPermissionInstructionFragment;
import com.philips.dreammapper.changeemail.view.ChangeEmailFragment;
import com.philips.dreammapper.coaching.view.FeelingsFragment;
import com.philips.dreammapper.coaching.view.HeartRiskFragment;
import com.philips.dreammapper.consent.view.ConsentDialogFragment;
import com.philips.dreammapper.contactconsent.view.TellaRaFragment;
import com.philips.dreammapper.countryselection.view.CountrySelectionFragment;
import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;
import com.philips.dreammapper.feeds.view.FeedsFragment;
import com.philips.dreammapper.forgetpassword.view.PasscodeEntryFragment;
import com.philips.dreammapper.forgotusername.view.ForgotUsernamePasswordFragment;
import com.philips.dreammapper.goals.view.GoalsDetailFragment;
import com.philips.dreammapper.goals.viewmodel.GoalsViewModel;
import com.philips.dreammapper.help.view.ContactErrorDialogFragment;
import com.philips.dreammapper.help.view.HelpFragment;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.main.viewmodel.AppMainViewModel;
import com.philips.dreammapper.main.viewmodel.BaseViewModel;
import com.philips.dreammapper.mask.view.MaskModelFragment;
import com.philips.dreammapper.mask.view.MaskTypeFragment;
import com.philips.dreammapper.mask.viewmodel.MaskViewModel;
import com.philips.dreammapper.registration.view.BarcodeCameraScannerFragment;
import com.philips.dreammapper.registration.view.CreateAccountFragment;
import com.philips.dreammapper.registration.view.SyveRaDialogFragment;
import com.philips.dreammapper.reminders.view.RemindersFragment;
import com.philips.dreammapper.remote.view.RemoteControlHomeFragment;
import com.philips.dreammapper.selrofen.view.SelroFenFragment;
import com.philips.platform.uid.view.widget.UIDNotificationBarBanner;
import com.philips.platform.uid.view.widget.UIPicker;
import com.philips.respironics.maskinfo.model.MaskInfoRequestResponse;
import com.philips.sleepmapper.root.R;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import coroutines.CoroutineLauncher;

import forgotpassword.ForgotPasswordUser;

import goals.viewmodel.tasks.GoalSetCoroutine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import mask.MaskModel;

import reminders.ui.LabelArrayAdapter;

import androidx.lifecycle.ViewModelKt;

/**
 * The mode selects which target type is expected and what a click does; any mode above 28 falls to
 * the default branch, and a mismatched target throws ClassCastException.
 */
public final class ClickListener
    implements View.OnClickListener
{
    public final int mode;
    public final Object target;


    public ClickListener( Object target, int mode )
    {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick( View view )
    {
        switch( mode )
        {
            /* The media3 player controls' own click handlers, merged in here by the shrinker. They
               name the library's private members; the served library handles these clicks
               itself, and nothing in the app creates these modes.
            case 0:
                androidx.media3.ui.c_2.a( (androidx.media3.ui.c_2)target, view );
                break;

            case 1:
                PlayerControlView.handleClick( (PlayerControlView)target, view );
                break;
            */

            case 2:
            {
                BaseFragment fragment = (DeleteAccountConfirmFragment)target;
                fragment.navigateBack();
                break;
            }

            /* Written for another version of ValidateProviderFragment (invite code and provider id
               fields, getAccountViewModel); this version's screen handles its own clicks and
               nothing creates this mode.
            // With no provider id, user info is fetched instead of validating the invite code.
            case 3:
            {
                ValidateProviderFragment fragment = (ValidateProviderFragment)target;
                String inviteCode = fragment.inviteCode;
                String providerId = fragment.providerId;

                if( providerId == null || providerId.length() == 0 )
                {
                    AccountViewModel model = fragment.getAccountViewModel();
                    CoroutineLauncher.launch( ViewModelKt.getViewModelScope( model ), model.dispatcher, 0, new UserInfoJob( model, null ), 2, null );
                }
                else
                    fragment.getAccountViewModel().validateInviteCode( inviteCode, fragment.providerId );
                break;
            }

            */
            case 4:
            {
                BaseFragment fragment = (AddDeviceFailureFragment)target;
                fragment.getAnalytics().trackAction( "eq_troubleshoot_guide_click", null );
                NavHostFragment.findNavController( fragment ).navigate( R.id.action_to_troubleshoot_page, null );
                break;
            }

            case 5:
            {
                BaseFragment fragment = (EnterDsnFragment)target;
                fragment.onBackPressed();
                break;
            }

            case 6:
            {
                BluetoothFailureFragment fragment = (BluetoothFailureFragment)target;
                fragment.navigateToNextScreen();
                break;
            }

            case 7:
            {
                BaseFragment fragment = (BluetoothPermissionInstructionFragment)target;
                fragment.onBackPressed();
                break;
            }

            /* For SystemOneDialogFragment, device's dialog that is not in the tree yet (nothing creates
               this mode); restore it with the dialog.
            // The callback is cleared before the close button is clicked, so the close handler
            // runs with no callback set.
            case 8:
            {
                SystemOneDialogFragment fragment = (SystemOneDialogFragment)target;
                fragment.callback = null;
                fragment.getBinding().closeButton.performClick();
                break;
            }

            */
            case 9:
            {
                ChangeEmailFragment fragment = (ChangeEmailFragment)target;
                fragment.getAnalytics().trackAction( "back_button_click", null );
                fragment.confirmEmailChange( String.valueOf( fragment.getBinding().emailInput.getText() ) );
                break;
            }

            case 10:
            {
                // After hiding the summary, the current view model state is rendered again.
                FeelingsFragment fragment = (FeelingsFragment)target;
                View summaryRoot = fragment.getBinding().includeHeartRiskSummary.getRoot();
                summaryRoot.setVisibility( View.GONE );
                fragment.getBinding().coachingFooter.nextButton.setEnabled( true );
                fragment.showFeelings( fragment.getViewModel().answers );
                break;
            }

            case 11:
            {
                HeartRiskFragment fragment = (HeartRiskFragment)target;
                HeartRiskBaseBinding binding = fragment.binding;
                View summaryRoot = binding.heartRiskSummaryBinding.getRoot();
                summaryRoot.setVisibility( View.GONE );
                View viewPager = binding.viewPager;
                viewPager.setVisibility( View.VISIBLE );
                binding.viewPager.setCurrentItem( 1 );
                View footerRoot = binding.bottomBarBinding.getRoot();
                footerRoot.setVisibility( View.VISIBLE );
                break;
            }

            // The dialog is dismissed before consent is published as TRUE.
            case 12:
            {
                ConsentDialogFragment fragment = (ConsentDialogFragment)target;
                fragment.dismiss();
                ( (AppMainViewModel)fragment.viewModel$delegate.getValue() ).consentGiven.setValue( Boolean.TRUE );
                break;
            }

            case 13:
            {
                // The context is read again for each carrier; with no context, that entry in the
                // array is left null.
                TellaRaFragment fragment = (TellaRaFragment)target;
                String[] carriers = new String[4];
                Context context = fragment.getContext();
                carriers[0] = context != null ? context.getString( R.string.WIRELESS_CARRIER_AT_T ) : null;
                Context context1 = fragment.getContext();
                carriers[1] = context1 != null ? context1.getString( R.string.WIRELESS_CARRIER_SPRINT ) : null;
                Context context2 = fragment.getContext();
                carriers[2] = context2 != null ? context2.getString( R.string.WIRELESS_CARRIER_T_MOBILE ) : null;
                Context context3 = fragment.getContext();
                carriers[3] = context3 != null ? context3.getString( R.string.WIRELESS_CARRIER_VERIZON ) : null;

                Context themedContext = ThemeHelper.getThemedContext( fragment.getActivity() );
                UIPicker picker = new UIPicker( themedContext );
                LabelArrayAdapter adapter = new LabelArrayAdapter( themedContext, R.layout.reminder_spinner_item, carriers );
                // The listener gets the same array as the adapter, so a selected position maps
                // straight to a carrier name.
                picker.setOnItemClickListener( new CarrierPickerItemListener( carriers, fragment, picker ) );
                picker.setAdapter( adapter );
                picker.setAnchorView( fragment.getBinding().secondSection.inputField );
                picker.setShouldNotOverlapAnchorView( true );
                picker.setModal( true );
                picker.show();
                break;
            }

            // A null Editable is skipped; the close-button event is logged either way.
            case 14:
            {
                CountrySelectionFragment fragment = (CountrySelectionFragment)target;
                Editable text = fragment.getBinding().searchInput.getText();

                if( text != null )
                    text.clear();

                fragment.getAnalytics().trackAction( "rg_close_button_click", null );
                break;
            }

            case 15:
            {
                DashBoardContainerFragment fragment = (DashBoardContainerFragment)target;
                ViewDataBinding binding = fragment.mBinding;
                fragment.navigateTo( R.id.dashBoardContainerFragment, binding.getRoot(), R.id.nav_to_feed_screen );
                break;
            }

            case 16:
            {
                BaseFragment fragment = (FeedsFragment)target;
                fragment.onBackPressed();
                break;
            }

            // The shared forgot-password session is cleared before leaving this screen.
            case 17:
            {
                BaseFragment fragment = (PasscodeEntryFragment)target;
                ForgotPasswordUser.EMPTY.reset();
                fragment.navigateBack();
                break;
            }

            case 18:
            {
                ForgotUsernamePasswordFragment fragment = (ForgotUsernamePasswordFragment)target;
                NavHostFragment.findNavController( fragment ).navigate( R.id.action_forgotUsernamePasswordFragment_to_navigation_forgot_username, null );
                break;
            }

            // Saves the fragment's goal type and value through the goals view model.
            case 19:
            {
                GoalsDetailFragment fragment = (GoalsDetailFragment)target;
                GoalsViewModel model = fragment.getViewModel();
                String goalTypeId = fragment.goalType;
                int goalValue = fragment.goalValue;
                CoroutineLauncher.launch( ViewModelKt.getViewModelScope( model ), model.dispatcher, 0, new GoalSetCoroutine( model, goalTypeId, goalValue, null ), 2, null );
                break;
            }

            case 20:
            {
                DialogFragment fragment = (ContactErrorDialogFragment)target;
                fragment.dismiss();
                break;
            }

            case 21:
            {
                BaseFragment fragment = (HelpFragment)target;
                fragment.navigateBack();
                break;
            }

            // Nothing happens until a mask has been selected.
            case 22:
            {
                MaskModelFragment fragment = (MaskModelFragment)target;
                MaskModel mask = fragment.maskType;

                if( mask != null )
                {
                    fragment.getAnalytics().trackAction( "user_mask_selected", null );

                    MaskViewModel model = fragment.getViewModel();
                    Objects.requireNonNull( fragment.getViewModel() );
                    // The request carries only the selected mask's type and model number.
                    MaskInfoRequestResponse response = new MaskInfoRequestResponse();
                    response.setMaskType( mask.maskType.key );
                    response.setModelNumber( mask.modelName );
                    CoroutineLauncher.launch( ViewModelKt.getViewModelScope( model ), model.dataSource, 0, new SetMaskInfoContinuation( model, response, null ), 2, null );
                }
                break;
            }

            case 23:
            {
                BaseFragment fragment = (MaskTypeFragment)target;
                fragment.navigateBack();
                break;
            }

            /* Written for another version of BarcodeCameraScannerFragment (flash toggle, analytics flag,
               a public camera); this version's scanner has no flash button and nothing creates this
               mode.
            // The flag is flipped even when no camera or control is present, so it records the
            // requested state and may not match the torch.
            case 24:
            {
                BarcodeCameraScannerFragment fragment = (BarcodeCameraScannerFragment)target;

                if( fragment.isAnalyticsEnabled )
                    fragment.getAnalytics().trackAction( "eq_flash_button_click", null );

                fragment.isFlashOn ^= true;
                Camera camera = fragment.camera;

                if( camera != null )
                {
                    CameraControl control = camera.getCameraControl();

                    if( control != null )
                        control.enableTorch( fragment.isFlashOn );
                }
                break;
            }

            */
            /* Written for another version of CreateAccountFragment (a public getViewModel with the
               country list); this version's screen opens country selection itself and nothing
               creates this mode.
            // The receiver must read the map under "arg_key" and the list under the
            // "CreateAccountFragment" key.
            case 25:
            {
                CreateAccountFragment fragment = (CreateAccountFragment)target;
                Pair[] pairs = new Pair[1];
                BaseViewModel model = fragment.getViewModel();
                Context context = fragment.requireContext();
                ArrayList list = model.getCountryList( context, fragment.getViewModel().getCountryCodes() );
                pairs[0] = new Pair<>( "CreateAccountFragment", list );
                HashMap map = MapsKt.hashMapOf( pairs );
                Bundle bundle = new Bundle();
                bundle.putSerializable( "arg_key", map );
                NavHostFragment.findNavController( fragment ).navigate( R.id.action_global_country_selection_screen, bundle );
                break;
            }

            */
            case 26:
            {
                DialogFragment fragment = (SyveRaDialogFragment)target;
                fragment.dismiss();
                break;
            }

            case 27:
            {
                BaseFragment fragment = (RemindersFragment)target;
                fragment.navigateBack();
                break;
            }

            // The banner is hidden only while it is visible.
            case 28:
            {
                RemoteControlHomeFragment fragment = (RemoteControlHomeFragment)target;
                UIDNotificationBarBanner layout = fragment.getBinding().notificationBanner;

                if( layout.getVisibility() == View.VISIBLE )
                {
                    UIDNotificationBarBanner banner = fragment.getBinding().notificationBanner;
                    banner.hideNotification();
                }
                break;
            }

            // The device flow flag is cleared before the next screen is chosen.
            default:
            {
                SelroFenFragment fragment = (SelroFenFragment)target;
                app.ble.command.CommonUtilsKt.isLoggingEnabled = false; // the secondary device is chosen
                SelroFenBindingBase binding = fragment.binding;
                // The destination depends only on whether the subtitle text equals the add-device
                // title string.
                boolean isAddDevice = Objects.equals( binding.subtitleLabel.getText(), fragment.getString( R.string.ADD_DEVICE_TITLE ) );
                NavHostFragment.findNavController( fragment ).navigate( isAddDevice ? R.id.add_device_screen : R.id.therapydevicedetailsFragment, null );
                break;
            }
        }
    }
}
