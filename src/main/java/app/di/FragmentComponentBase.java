/*
 * Abstract Hilt fragment-level component contract that declares no members of its own. It gathers
 * a long list of injector, listener, callback, binder, navigator, observer and visitor interfaces,
 * together with Hilt's fragment entry point for default view-model factories, FragmentComponent
 * and GeneratedComponent. The concrete subclass must supply every method that these interfaces
 * declare. Adding an interface to the list adds its methods to that requirement; removing one
 * drops them only if no other listed interface also declares them.
 */
package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import app.remote.callbacks.ConnectionFailureVisitor;
import app.remote.callbacks.DevicesFragmentVisitor;
import app.remote.callbacks.HomeFragmentVisitor;

import account.AccountFragmentListener;
import account.DeleteAccountListener;
import account.ValidateProviderCallback;

import adddevice.AddDeviceFailureFragmentInjector;
import adddevice.AddDeviceFragmentInjector;
import adddevice.EnterDsnFragmentInjector;

import app.bluetooth.ui.BluetoothFailureListener;
import app.bluetooth.ui.PermissionInstructionListener;
import app.bluetooth.ui.ResultNavigator;
import app.bluetooth.ui.SetupStepListener;

import app.fragments.FragmentInjector;

import app.ui.click.ChangeEmailNavigator;

import app.changepassword.ui.FragmentBinder;

import app.changephone.ChangePhoneNumberInjector;

import app.coaching.ui.CoachingFragmentHandler;
import app.coaching.ui.FeelingsFragmentInjector;
import app.coaching.ui.HeartRiskFragmentInjector;
import app.coaching.ui.MotivationFragmentInjector;

import consent.ui.ConsentDialogCallback;
import consent.ui.ConsentFragmentCallback;

import app.torrotor.TellaRaListener;

import app.countryselection.CountrySelectionCallback;

import app.dashboard.DashboardFragmentCallback;
import app.dashboard.DashboardFragmentListener;
import app.dashboard.TherapyCardFragmentListener;

import usagedetail.AHIDetailFragmentInjector;
import usagedetail.MaskFitDetailFragmentInjector;
import usagedetail.UsageDetailFragmentInjector;

import feeds.FeedsFragmentListener;

import app.forgotpassword.ForgotPasswordNavigator;
import app.forgotpassword.PasscodeEntryNavigator;
import app.forgotpassword.PasswordResetNavigator;
import app.forgotpassword.PasswordStatusNavigator;

import app.forgotusername.visitor.ForgotUsernamePasswordVisitor;
import app.forgotusername.visitor.ForgotUsernameVisitor;

import goals.ui.callbacks.AchievementCardCallback;
import goals.ui.callbacks.GoalsDetailFragmentCallback;
import goals.ui.callbacks.GoalsFragmentCallback;

import help.observers.ContactErrorDialogObserver;
import help.observers.ContactFragmentObserver;
import help.observers.FaqObserver;
import help.observers.HelpObserver;

import app.learn.ui.LearnFragmentCallback;

import app.apnea.ApneaCallback;

import learn.equipment.callbacks.EquipmentFragmentCallback;

import app.learn.galrerex.GalreRexFragmentBinder;

import app.troubleshoot.TroubleshootCallback;

import userguide.UserGuideFragmentInjector;

import video.VideoDetailFragmentDFListener;
import video.VideoDetailFragmentListener;

import app.learn.apnea.VideoListCallback;

import login.observers.LoginObserver;

import main.ui.BaseDfCallback;
import main.ui.BaseFragmentCallback;

import manualsync.ProgressDialogListener;

import app.mask.navigation.MaskModelFragmentListener;
import app.mask.navigation.MaskSelectedFragmentListener;
import app.mask.navigation.MaskTypeFragmentListener;

import profile.ProfileFragmentBinder;

import app.registration.CameraBinder;
import app.registration.CreateAccountFragmentInjector;
import app.registration.CreatePasswordFragmentInjector;
import app.registration.SyveRaDialogFragmentInjector;
import app.registration.ErrorDialogFragmentInjector;

import app.reminders.RemindersFragmentInjector;

import app.ui.UiFragmentCallback;

import splash.SplashFragmentAware;

import app.mibevio.DeviceFriendlyNameFragmentListener;
import app.mibevio.FriendlyNameEditFragmentListener;
import app.mibevio.MibeVioFragmentCallback;
import app.mibevio.TherapyFragmentCallback;
import app.mibevio.TherapyInstructionsFragmentListener;

import quaritor.callbacks.QuariTorDateSelectionFragmentInjector;
import quaritor.callbacks.PDFViewerFragmentInjector;
import quaritor.callbacks.QuariTorFragmentInjector;

/**
 * Because this type is abstract and memberless, it compiles without implementing anything; a
 * missing method surfaces only as a compile error in the concrete subclass.
 * DefaultViewModelFactories.FragmentEntryPoint lets Hilt reach view-model factories from a
 * fragment, and GeneratedComponent marks the type for Hilt's component managers.
 */
public abstract class FragmentComponentBase
        implements
            FragmentInjector,
            AccountFragmentListener,
            DeleteAccountListener,
            ValidateProviderCallback,
            AddDeviceFailureFragmentInjector,
            AddDeviceFragmentInjector,
            EnterDsnFragmentInjector,
            BluetoothFailureListener,
            PermissionInstructionListener,
            SetupStepListener,
            ResultNavigator,
            ChangeEmailNavigator,
            FragmentBinder,
            ChangePhoneNumberInjector,
            CoachingFragmentHandler,
            FeelingsFragmentInjector,
            HeartRiskFragmentInjector,
            MotivationFragmentInjector,
            ConsentDialogCallback,
            ConsentFragmentCallback,
            TellaRaListener,
            CountrySelectionCallback,
            DashboardFragmentCallback,
            DashboardFragmentListener,
            TherapyCardFragmentListener,
            AHIDetailFragmentInjector,
            MaskFitDetailFragmentInjector,
            UsageDetailFragmentInjector,
            FeedsFragmentListener,
            ForgotPasswordNavigator,
            PasswordStatusNavigator,
            PasscodeEntryNavigator,
            PasswordResetNavigator,
            ForgotUsernameVisitor,
            ForgotUsernamePasswordVisitor,
            AchievementCardCallback,
            GoalsDetailFragmentCallback,
            GoalsFragmentCallback,
            ContactErrorDialogObserver,
            ContactFragmentObserver,
            FaqObserver,
            HelpObserver,
            LearnFragmentCallback,
            ApneaCallback,
            EquipmentFragmentCallback,
            GalreRexFragmentBinder,
            TroubleshootCallback,
            UserGuideFragmentInjector,
            VideoDetailFragmentDFListener,
            VideoDetailFragmentListener,
            VideoListCallback,
            LoginObserver,
            BaseDfCallback,
            BaseFragmentCallback,
            ProgressDialogListener,
            MaskModelFragmentListener,
            MaskSelectedFragmentListener,
            MaskTypeFragmentListener,
            ProfileFragmentBinder,
            CameraBinder,
            CreateAccountFragmentInjector,
            CreatePasswordFragmentInjector,
            SyveRaDialogFragmentInjector,
            ErrorDialogFragmentInjector,
            RemindersFragmentInjector,
            ConnectionFailureVisitor,
            HomeFragmentVisitor,
            DevicesFragmentVisitor,
            UiFragmentCallback,
            SplashFragmentAware,
            DeviceFriendlyNameFragmentListener,
            MibeVioFragmentCallback,
            TherapyFragmentCallback,
            FriendlyNameEditFragmentListener,
            TherapyInstructionsFragmentListener,
            PDFViewerFragmentInjector,
            QuariTorDateSelectionFragmentInjector,
            QuariTorFragmentInjector,
            DefaultViewModelFactories.FragmentEntryPoint,
            FragmentComponent,
            GeneratedComponent {}
