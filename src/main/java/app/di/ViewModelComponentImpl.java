/*
 * Builds every view model of one view-model scope together with its whole dependency chain. The
 * constructor gives each of the 43 view models a SwitchingProvider whose id, 0 to 42, selects a
 * case in SwitchingProvider.get(). getHiltViewModelMap exposes those providers keyed by view-model
 * class name. Each get() builds the view model and every use case, repository and data source
 * below it anew, using the static create* methods and the instance helpers, so no two view models
 * share these objects. Only values drawn from the singleton component's providers and provide*
 * methods can be common to several view models.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import androidx.compose.ui.platform.AuthHeaderProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import com.philips.dreammapper.account.viewmodel.AccountViewModel;
import com.philips.dreammapper.adddevice.viewmodel.AddDeviceViewModel;
import com.philips.dreammapper.bluetoothsetup.viewmodel.BluetoothSetupViewModel;
import com.philips.dreammapper.changeemail.viewmodel.ChangeEmailViewModel;
import com.philips.dreammapper.changepassword.viewmodel.ChangePasswordViewModel;
import com.philips.dreammapper.changephone.viewmodel.ChangePhoneNumberViewModel;
import com.philips.dreammapper.coaching.viewmodel.FeelingsViewModel;
import com.philips.dreammapper.coaching.viewmodel.HeartRiskViewModel;
import com.philips.dreammapper.coaching.viewmodel.MotivationViewModel;
import com.philips.dreammapper.common.pdf.PdfViewerViewModel;
import com.philips.dreammapper.consent.viewmodel.ConsentViewModel;
import com.philips.dreammapper.contactconsent.viewmodel.ContactConsentViewModel;
import com.philips.dreammapper.countryselection.viewmodel.CountrySelectionViewModel;
import com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel;
import com.philips.dreammapper.dashboard.viewmodel.DashBoardFragmentViewModel;
import com.philips.dreammapper.dashboard.viewmodel.DetailScreenViewModel;
import com.philips.dreammapper.feeds.viewmodel.FeedsViewModel;
import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel;
import com.philips.dreammapper.forgotusername.viewmodel.ForgotUsernameViewModel;
import com.philips.dreammapper.goals.viewmodel.GoalsViewModel;
import com.philips.dreammapper.help.viewmodel.ContactViewModel;
import com.philips.dreammapper.help.viewmodel.FaqViewModel;
import com.philips.dreammapper.learn.viewmodel.ApneaViewModel;
import com.philips.dreammapper.learn.viewmodel.EquipmentViewModel;
import com.philips.dreammapper.learn.viewmodel.LearnViewModel;
import com.philips.dreammapper.learn.viewmodel.GalreRexViewModel;
import com.philips.dreammapper.learn.viewmodel.TroubleshootViewModel;
import com.philips.dreammapper.learn.viewmodel.UserGuideViewModel;
import com.philips.dreammapper.learn.viewmodel.VideoListViewModel;
import com.philips.dreammapper.login.viewmodel.LoginViewModel;
import com.philips.dreammapper.main.viewmodel.AppMainViewModel;
import com.philips.dreammapper.manualsync.ManualSyncViewModel;
import com.philips.dreammapper.mask.viewmodel.MaskViewModel;
import com.philips.dreammapper.profile.viewmodel.ProfileViewModel;
import com.philips.dreammapper.registration.viewmodel.RegisterViewModel;
import com.philips.dreammapper.reminders.viewmodel.RemindersViewModel;
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel;
import com.philips.dreammapper.remote.viewmodel.RemoteDevicesViewModel;
import com.philips.dreammapper.serverselection.viewmodel.ServerSelectionViewModel;
import com.philips.dreammapper.splash.viewmodel.SplashViewModel;
import com.philips.dreammapper.selrofen.viewmodel.DeviceFriendlyNameViewModel;
import com.philips.dreammapper.selrofen.viewmodel.SelroFenViewModel;
import com.philips.dreammapper.therapyreport.viewmodel.TherapyReportViewModel;

import account.LinkageDelegate;
import account.DeleteAccountDelegate;
import app.linkage.AccountRepositoryImpl;
import app.linkage.LinkageStatusApi;
import app.account.LinkageRequestSettings;
import app.account.AccountRemoteDataSourceImpl;
import app.account.LinkageRemoteDataSourceImpl;
import account.AccountUseCase;
import account.LinkageUseCase;

import app.ixsalio.BackgroundSyncScheduler;
import linkage.SettingsStore;

import callerel.DeviceProtocol;
import app.ble.command.ErrorCodes;
import app.ble.command.Flags;
import app.device.settings.HumidifierLevelLabels;
import app.device.settings.HumidifierOnOffLabels;
import app.ble.command.Flags;
import app.ble.command.ShortCallbacks;
import app.ble.command.StatusCodes;
import app.ble.command.TransferSession;
import app.ble.command.FlexCommands;

import bluetoothdata.BluetoothRepository;
import bluetooth.BluetoothLocalDataSourceImpl;
import callerel.StringResolver;

import changepasswordapi.ChangePasswordApi;
import changepassword.ChangePasswordRemoteDataSourceImpl;

import changephone.ChangePhoneNumberApiProxy;
import app.changephone.ChangePhoneNumberRemoteDataSourceImpl;
import delegate.ChangePhoneNumberRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

import com.philips.respironics.coaching.FeelingsApi;
import com.philips.respironics.coaching.HeartRiskApi;
import com.philips.respironics.coaching.MotivationApi;
import usecase.FeelingsInteractor;
import usecase.HeartRiskInteractor;
import usecase.MotivationInteractor;
import app.coaching.datasource.CoachingApiHolder;
import therapy.source.TherapySyncRepositoryImpl;

import app.analysis.CodecUtils;

import connection.BaseConnection;

import app.consent.domain.PatientConsentUseCase;
import app.consent.LazyPatientConsentApi;
import consent.ConsentHolder;
import app.listeners.ConsentRepository;

import app.wiring.ContactPreferenceUseCase;
import app.contact.consent.LazyContactPreferenceApi;
import consentrepository.ContactConsentRepositoryImpl;
import app.tellara.TellaRaRemoteDataSourceImpl;

import registration.domain.CountryCodeMapper;
import app.country.SetCountryDelegate;
import app.country.GetCountryDelegate;
import app.country.CountriesOnServerDelegate;
import app.country.datasource.CountriesOnServerRepository;
import delegates.AccountProviderImpl;
import delegates.SessionProviderImpl;
import app.country.datasource.CountrySettingsRepository;

import greetingcard.GreetingCardUseCase;
import app.summary.card.SummaryCardBuilder;
import app.feeds.data.FeedsUseCaseAdapter;

import app.devices.DeviceBatchDao;
import app.devices.SessionDao;

import app.modules.DataModule;

import dispatch.TaskDispatcher;

import device.dsn.SaveDsnApiDelegate;
import app.dsn.DsnNumberValidationUseCase;
import app.adddevice.DeviceDsnSaver;
import recognition.RecognizerWrapper;

import app.forgotusername.LazySendUsernameByEmailApi;
import app.forgotusername.ForgotUsernameSourceImpl;
import holders.ForgotUsernameRepositoryImpl;

import app.feeds.FeedsUseCase;
import local.FeedsLocalDataSource;
import app.devices.DeviceBatchDao;
import feeds.FeedsApiDelegate;
import app.feeds.data.FeedsRepository;
import feeds.FeedsRepositoryImpl;

import forgetpassword.ResetPasswordUseCase;
import forgetpassword.GetOTPByEmailUseCase;
import forgetpassword.VerifyPasscodeUseCase;
import forgotpassword.ForgotPasswordApiClient;
import app.forgotpassword.remote.ForgotPasswordRemoteDataSourceImpl;
import app.sleep.data.SourceWrapper;

import app.analytics.GoalsUseCase;
import goals.api.GoalsApiLocator;
import app.goals.remote.GoalsRemoteDataSourceImpl;
import app.value.wrap.GoalsRepositoryImpl;

import di.CountrySpecificContactUseCase;
import di.FaqUseCase;
import support.api.CountrySpecificContactDelegate;
import support.api.FaqApiDelegate;
import support.CountrySpecificContactRepository;
import app.adapter.DelegatingStore;
import app.adapter.ContactRepositoryImpl;
import support.FaqRepository;

import app.pushnotification.FirebaseNotificationRepositoryImpl;

import handlers.HandlerChain;

import learnapi.LearnVideoApi;
import app.learn.LearnUseCase;
import app.learn.repository.LearnVideoRepository;
import wrapper.DelegatingWrapper;

import dagger.hilt.android.ViewModelLifecycle;

import logging.Logger;

import auth.session.LogOffApiDelegate;
import auth.session.LoginApiDelegate;
import app.login.domain.LogOffUseCase;
import app.login.domain.LoginUseCase;
import app.login.domain.PatientContactInfoUseCase;
import app.compat.LogOffRepository;
import app.login.repository.LoginRepository;
import app.login.LogOffDataSourceImpl;
import app.login.LoginDataSourceImpl;
import app.login.LoginLocalDataSourceImpl;

import app.context.MaskInfoUseCase;
import maskinfo.api.MaskInfoLocator;
import app.mask.remote.MaskRemoteDataSourceImpl;
import app.profile.data.MaskInfoRepositoryImpl;

import metadata.FrameMetadata;

import app.passwordexpiration.PasswordExpirationRepoImpl;
import app.passwordexpiration.PasswordExpirationUseCase;
import app.auth.passwordexpiration.PasswordExpirationApiDelegate;
import app.passwordexpiration.PasswordExpirationRepository;

import app.data.repository.MaskInformationRepository;
import app.binding.PatientDetailsRepositoryImpl;
import app.account.api.PatientDetailsApiProxy;
import account.PatientDetailsProvider;

import platform.PlatformProviders;

import app.data.Preconditions;

import app.preferences.AppPreferences;

import dagger.internal.Provider;

import device.RaspDevice;

import registration.domain.EmailUseCase;
import registration.domain.PasswordUseCase;
import registration.domain.RegistrationValidator;
import app.contactinfo.LazyContactInfoApi;
import app.account.api.VerifyAccountInfoApiProxy;
import app.account.api.CreateAccountServiceProxy;
import app.data.repository.ContactInformationRepository;
import app.binding.RegisterRepositoryImpl;
import account.RegisterLocalDataSourceImpl;
import account.RegisterRemoteDataSourceImpl;

import app.reminders.RemindersUseCase;
import remindermapper.ReminderMapper;
import app.reminders.RemindersRepository;

import app.device.settings.MaskResistanceLabels;
import app.device.settings.TubeSizeLabels;
import app.device.settings.FlexSettingMaps;
import app.device.settings.RaspDeviceHolder;
import app.device.settings.HeatedTemperatureMaps;
import app.device.settings.TimerOptionMaps;
import app.device.settings.RampPressureUseCase;
import devices.RemoteDevicesUseCase;
import app.device.settings.BlowerStateUseCase;

import sync.RepositoryHolder;

import app.push.PushNotificationProxy;
import app.pushnotification.PushNotificationSourceImpl;

import app.migration.AppMigrationUseCase;
import app.condition.CoachingItems;

import app.summary.card.PatientSummaryRepository;
import app.patientsummary.PatientSummaryService;
import app.greeting.GreetingCardHolder;
import greetingcard.FetchCardApiProxy;
import greetingcard.DeleteCardApiProxy;

import app.ixsalio.BackgroundSyncScheduler;
import manualsync2.DeviceSyncTracker;
import manualsync2.RaspManualSyncUseCase;
import app.ixsalio.NtpClient;
import app.ble.command.SetClockTimeCommand;
import app.ble.command.SoftwareVersionCommand;
import app.ble.command.ModelNumberCommand;
import app.ble.command.SerialNumberCommand;
import kotlinx.coroutines.CoroutineDispatcher;

import therapyapi.DeviceFriendlyNameApi;
import therapyapi.SelroFenApi;
import app.therapy.EquipmentUseCase;
import app.therapy.DeviceListHelper;
import therapy.datasource.DeviceNameProvider;
import therapy.datasource.SelroFenLocalDataSourceImpl;
import therapy.datasource.SelroFenProvider;
import selrofen.DeviceRepositoryImpl;
import selrofen.DeviceSettings;
import selrofen.EquipmentRepositoryImpl;

import app.refreshtoken.RefreshTokenUseCase;
import auth.RefreshTokenServiceProxy;
import app.refreshtoken.repository.RefreshTokenRepository;
import app.api.ApiClient;
import analytics.AnalyticsTracker;

import tokens.AppAnalyticsTracker;

import app.account.changeemail.ChangeEmailApiDelegate;
import app.changeemail.ChangeEmailRemoteDataSourceImpl;
import wrappers.ChangeEmailRepositoryImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
  /**
   * Source of every shared dependency here: sharedPreferencesProvider, analyticsTrackerProvider,
   * loggerProvider, applicationModule and the provide* methods. Each helper reads a provider at
   * call time, so a chain gets whatever that provider returns at the moment the view model is
   * built.
   */
  public final AppComponent singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * Alias of this, set by its initializer before the constructor body runs, so the constructor
   * already hands a non-null value to every SwitchingProvider for calling the helpers.
   */
  public final ViewModelComponentImpl viewModelComponentImpl3 = this;

  /**
   * Each provider field holds a SwitchingProvider with no DoubleCheck wrapping, so every get()
   * builds a new view model and a new dependency chain.
   */
  public Provider<AccountViewModel> accountViewModelProvider;

  public Provider<AddDeviceViewModel> addDeviceViewModelProvider;

  public Provider<ApneaViewModel> apneaViewModelProvider;

  public Provider<AppMainViewModel> appMainViewModelProvider;

  public Provider<BluetoothSetupViewModel> bluetoothSetupViewModelProvider;

  public Provider<ChangeEmailViewModel> changeEmailViewModelProvider;

  public Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  public Provider<ChangePhoneNumberViewModel> changePhoneNumberViewModelProvider;

  public Provider<ConsentViewModel> consentViewModelProvider;

  /**
   * Named tellaRa but typed for ContactConsentViewModel. Its id 9 builds that view model, and the
   * map registers it under the ContactConsentViewModel class name.
   */
  public Provider<ContactConsentViewModel> tellaRaViewModelProvider;

  public Provider<ContactViewModel> contactViewModelProvider;

  public Provider<CountrySelectionViewModel> countrySelectionViewModelProvider;

  public Provider<DashBoardContainerViewModel> dashBoardContainerViewModelProvider;

  public Provider<DashBoardFragmentViewModel> dashBoardFragmentViewModelProvider;

  public Provider<DetailScreenViewModel> detailScreenViewModelProvider;

  public Provider<DeviceFriendlyNameViewModel> deviceFriendlyNameViewModelProvider;

  public Provider<EquipmentViewModel> equipmentViewModelProvider;

  public Provider<FaqViewModel> faqViewModelProvider;

  public Provider<FeedsViewModel> feedsViewModelProvider;

  public Provider<FeelingsViewModel> feelingsViewModelProvider;

  public Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  public Provider<ForgotUsernameViewModel> forgotUsernameViewModelProvider;

  public Provider<GoalsViewModel> goalsViewModelProvider;

  public Provider<HeartRiskViewModel> heartRiskViewModelProvider;

  public Provider<LearnViewModel> learnViewModelProvider;

  public Provider<LoginViewModel> loginViewModelProvider;

  public Provider<ManualSyncViewModel> manualSyncViewModelProvider;

  public Provider<MaskViewModel> maskViewModelProvider;

  public Provider<MotivationViewModel> motivationViewModelProvider;

  public Provider<PdfViewerViewModel> pdfViewerViewModelProvider;

  public Provider<ProfileViewModel> profileViewModelProvider;

  public Provider<RegisterViewModel> registerViewModelProvider;

  public Provider<RemindersViewModel> remindersViewModelProvider;

  public Provider<RemoteControlViewModel> remoteControlViewModelProvider;

  public Provider<RemoteDevicesViewModel> remoteDevicesViewModelProvider;

  public Provider<ServerSelectionViewModel> serverSelectionViewModelProvider;

  public Provider<SplashViewModel> splashViewModelProvider;

  public Provider<GalreRexViewModel> galreRexViewModelProvider;

  public Provider<SelroFenViewModel> selroFenViewModelProvider;

  /**
   * Named quariTor but typed for TherapyReportViewModel. Id 39 builds it with a refresh-token use
   * case.
   */
  public Provider<TherapyReportViewModel> quariTorViewModelProvider;

  public Provider<TroubleshootViewModel> troubleshootViewModelProvider;

  public Provider<UserGuideViewModel> userGuideViewModelProvider;

  public Provider<VideoListViewModel> videoListViewModelProvider;

  /**
   * Read only by the splash case, which null-checks it and does not pass it on.
   */
  public final ViewModelLifecycle lifecycleHolder;

  /**
   * Only ever passed to Objects.requireNonNull; every chain builds its own new CodecUtils rather
   * than receiving this one. A component built with null here therefore fails in the first helper
   * that checks the field.
   */
  public final CodecUtils codecUtils;

  public ViewModelComponentImpl(AppComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl,
      CodecUtils codecUtils, ViewModelLifecycle lifecycleHolder,
      SavedStateHandle savedStateHandle, ActivityModule componentModule,
      ActivityModule activityModule) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponentImpl;
    this.lifecycleHolder = lifecycleHolder;
    this.codecUtils = codecUtils;

    // The id given here must equal the switch case that builds this field's view model. The (T)
    // cast in get() is unchecked, so a wrong id hands back another view-model class without
    // failing at that point. Ids run from 0 to 42, one per view model, 43 in all.
    accountViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 0);
    addDeviceViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 1);
    apneaViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 2);
    appMainViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 3);
    bluetoothSetupViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 4);
    changeEmailViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 5);
    changePasswordViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 6);
    changePhoneNumberViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 7);
    consentViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 8);
    tellaRaViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 9);
    contactViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 10);
    countrySelectionViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 11);
    dashBoardContainerViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 12);
    dashBoardFragmentViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 13);
    detailScreenViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 14);
    deviceFriendlyNameViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 15);
    equipmentViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 16);
    faqViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 17);
    feedsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 18);
    feelingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 19);
    forgotPasswordViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 20);
    forgotUsernameViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 21);
    goalsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 22);
    heartRiskViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 23);
    learnViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 24);
    loginViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 25);
    manualSyncViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 26);
    maskViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 27);
    motivationViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 28);
    pdfViewerViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 29);
    profileViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 30);
    registerViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 31);
    remindersViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 32);
    remoteControlViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 33);
    remoteDevicesViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 34);
    serverSelectionViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 35);
    splashViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 36);
    galreRexViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 37);
    selroFenViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 38);
    quariTorViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 39);
    troubleshootViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 40);
    userGuideViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 41);
    videoListViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl3, 42);
  }

  /**
   * Builds the linkage chain for the account and contact view models. LinkageDelegate feeds a
   * remote data source that also takes auth headers and preferences, and LinkageStatusApi wraps
   * that source. LinkageUseCase adds a new CodecUtils, preferences and the analytics tracker.
   * Preferences are read from the provider twice: once for the data source and once for the use
   * case.
   */
  public static LinkageUseCase createPatientDetailsUseCase(ViewModelComponentImpl component) {
    // Throws NullPointerException if the component holds no CodecUtils; the field itself is not
    // passed on. The same check opens most chains below.
    Objects.requireNonNull(component.codecUtils);
    LinkageDelegate mapper = new LinkageDelegate();
    AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(component.singletonComponent);
    AppPreferences sourcePreferences = component.singletonComponent.sharedPreferencesProvider.get();
    LinkageRemoteDataSourceImpl remoteSource = new LinkageRemoteDataSourceImpl(mapper, authHeaders, sourcePreferences);
    LinkageStatusApi repository = new LinkageStatusApi(remoteSource);
    CodecUtils codec = new CodecUtils();
    AppPreferences preferences = component.singletonComponent.sharedPreferencesProvider.get();
    AppAnalyticsTracker analyticsTracker = component.singletonComponent.analyticsTrackerProvider.get();
    return new LinkageUseCase(repository, codec, preferences, analyticsTracker);
  }

  /**
   * Password-expiration chain for the account and dashboard-container view models. Unlike the
   * other remote sources, PasswordExpirationRepository takes the auth headers before the mapper.
   * PasswordExpirationRepoImpl wraps it, and the use case adds only preferences, with no codec or
   * analytics tracker.
   */
  public static PasswordExpirationUseCase createPasswordExpirationUseCase(ViewModelComponentImpl component) {
    AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(component.singletonComponent);
    Objects.requireNonNull(component.codecUtils);
    PasswordExpirationApiDelegate mapper = new PasswordExpirationApiDelegate();
    PasswordExpirationRepository remoteSource = new PasswordExpirationRepository(authHeaders, mapper);
    PasswordExpirationRepoImpl repository = new PasswordExpirationRepoImpl(remoteSource);
    AppPreferences preferences = component.singletonComponent.sharedPreferencesProvider.get();
    return new PasswordExpirationUseCase(repository, preferences);
  }

  /**
   * Also calls selroFenRepository() and maskDetailsRepository(). Every learn-based view model
   * (apnea, equipment, feelings, heart risk, learn, troubleshoot) therefore builds a
   * therapy-device repository with its own repository holder, plus a mask-details repository. A
   * change to either constructor affects all six.
   */
  public static LearnUseCase createLearnUseCase(ViewModelComponentImpl component) {
    Objects.requireNonNull(component.codecUtils);
    LearnVideoApi api = new LearnVideoApi();
    AppPreferences preferences = component.singletonComponent.sharedPreferencesProvider.get();
    AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(component.singletonComponent);
    // The video repository gets the API, preferences and auth headers. DelegatingWrapper is the
    // repository layer that the use case receives.
    LearnVideoRepository remoteSource = new LearnVideoRepository(api, preferences, authHeaders);
    DelegatingWrapper repository = new DelegatingWrapper(remoteSource);
    DeviceSettings selroFenRepository = component.selroFenRepository();
    MaskInformationRepository maskDetailsRepository = component.maskDetailsRepository();
    CodecUtils codec = new CodecUtils();
    // Argument order is video repository, therapy-device repository, mask-details repository, then
    // codec.
    return new LearnUseCase(repository, selroFenRepository, maskDetailsRepository, codec);
  }

  /**
   * Sync scheduler for the manual-sync and remote-control view models, fed by syncSourceProvider.
   * Case 3 builds the same type from workManagerProvider instead, so the two schedulers differ in
   * their first argument.
   */
  public static BackgroundSyncScheduler createSyncStatusUseCase(ViewModelComponentImpl component) {
    return new BackgroundSyncScheduler(component.singletonComponent.syncSourceProvider.get(), component.singletonComponent.sharedPreferencesProvider.get());
  }

  /**
   * Consent chain for the bluetooth-setup, consent and dashboard-container view models.
   * LazyPatientConsentApi obtains a service on each call, ConsentHolder pairs it with auth
   * headers, and ConsentRepository wraps that. The use case adds a codec, preferences and the
   * analytics tracker.
   */
  public static PatientConsentUseCase createConsentUseCase(ViewModelComponentImpl component) {
    Objects.requireNonNull(component.codecUtils);
    LazyPatientConsentApi mapper = new LazyPatientConsentApi();
    AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(component.singletonComponent);
    ConsentHolder remoteSource = new ConsentHolder(mapper, authHeaders);
    ConsentRepository repository = new ConsentRepository(remoteSource);
    CodecUtils codec = new CodecUtils();
    AppPreferences preferences = component.singletonComponent.sharedPreferencesProvider.get();
    AppAnalyticsTracker analyticsTracker = component.singletonComponent.analyticsTrackerProvider.get();
    return new PatientConsentUseCase(repository, codec, preferences, analyticsTracker);
  }

  /**
   * Login chain for the change-password, login, register and splash view models. LoginRepository
   * takes the remote source first (API delegate plus auth headers) and the preference-backed local
   * source second. Each call also builds a full patientContactInfoUseCase, so one login use case
   * makes three provideAuthHeaderProvider calls: one here and two in that helper.
   */
  public static LoginUseCase createLoginUseCase(ViewModelComponentImpl component) {
    Objects.requireNonNull(component.codecUtils);
    LoginApiDelegate apiDelegate = new LoginApiDelegate();
    AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(component.singletonComponent);
    LoginDataSourceImpl remoteSource = new LoginDataSourceImpl(apiDelegate, authHeaders);
    AppPreferences preferences = component.singletonComponent.sharedPreferencesProvider.get();
    LoginLocalDataSourceImpl localSource = new LoginLocalDataSourceImpl(preferences);
    LoginRepository repository = new LoginRepository(remoteSource, localSource);
    PatientContactInfoUseCase contactInfoUseCase = component.patientContactInfoUseCase();
    CodecUtils codec = new CodecUtils();
    return new LoginUseCase(repository, contactInfoUseCase, codec);
  }

  /**
   * Builds the country-settings chain (get and send the user's country) of the country screen.
   * countryUseCase() builds the separate countries-on-server chain. The profile view model uses both.
   */
  public static app.analytics.CountrySelectionUseCase createCountrySelectionUseCase(ViewModelComponentImpl component) {
    // Both checks test the same field, so if it is null the first one throws before either
    // delegate is built.
    Objects.requireNonNull(component.codecUtils);
    SetCountryDelegate setApi = new SetCountryDelegate();
    Objects.requireNonNull(component.codecUtils);
    GetCountryDelegate getApi = new GetCountryDelegate();
    // CountrySettingsRepository receives the default dispatcher for its get call. No main
    // dispatcher is involved in this chain.
    TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
    AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(component.singletonComponent);
    CountrySettingsRepository remoteSource = new CountrySettingsRepository(setApi, getApi, dispatcher, authHeaders);
    // AccountProviderImpl wraps the country-settings source. The use case takes it with a new
    // codec and the analytics tracker, but no preferences.
    AccountProviderImpl repository = new AccountProviderImpl(remoteSource);
    CodecUtils codec = new CodecUtils();
    AppAnalyticsTracker analyticsTracker = component.singletonComponent.analyticsTrackerProvider.get();
    return new app.analytics.CountrySelectionUseCase(repository, codec, analyticsTracker);
  }

  /**
   * Feeds chain for the dashboard-container and feeds view models. The local source reads the
   * singleton's DeviceBatchDao, and FeedsRepositoryImpl takes the local source first and the
   * remote source second. HandlerChain is built from preferences and becomes the use case's second
   * argument.
   */
  public static FeedsUseCase createFeedsUseCase(ViewModelComponentImpl component) {
    DeviceBatchDao profileDao = component.singletonComponent.provideDeviceBatchDao();
    FeedsLocalDataSource localSource = new FeedsLocalDataSource(profileDao);
    Objects.requireNonNull(component.codecUtils);
    FeedsApiDelegate mapper = new FeedsApiDelegate();
    AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(component.singletonComponent);
    FeedsRepository remoteSource = new FeedsRepository(mapper, authHeaders);
    FeedsRepositoryImpl repository = new FeedsRepositoryImpl(localSource, remoteSource);
    AppPreferences preferences = component.singletonComponent.sharedPreferencesProvider.get();
    HandlerChain keyFilter = new HandlerChain(preferences);
    AppAnalyticsTracker analyticsTracker = component.singletonComponent.analyticsTrackerProvider.get();
    return new FeedsUseCase(repository, keyFilter, analyticsTracker);
  }

  /**
   * Log-off chain for the dashboard-container and profile view models. Besides the repository,
   * codec, preferences and analytics tracker, it takes a notification repository from
   * sessionUseCase(). Every log-off use case therefore makes two provideAuthHeaderProvider calls.
   */
  public static LogOffUseCase createLogOffUseCase(ViewModelComponentImpl component) {
    Objects.requireNonNull(component.codecUtils);
    LogOffApiDelegate apiDelegate = new LogOffApiDelegate();
    AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(component.singletonComponent);
    LogOffDataSourceImpl remoteSource = new LogOffDataSourceImpl(apiDelegate, authHeaders);
    LogOffRepository repository = new LogOffRepository(remoteSource);
    CodecUtils codec = new CodecUtils();
    AppPreferences preferences = component.singletonComponent.sharedPreferencesProvider.get();
    AppAnalyticsTracker analyticsTracker = component.singletonComponent.analyticsTrackerProvider.get();
    FirebaseNotificationRepositoryImpl sessionUseCase = component.sessionUseCase();
    return new LogOffUseCase(repository, codec, preferences, analyticsTracker, sessionUseCase);
  }

  /**
   * Hilt's view-model factory looks up providers in this map by class name. Each key must name the
   * class its provider builds and must also appear in the key set of ActivityComponentImpl. A new
   * map is built on every call, but the provider objects are the ones created in the constructor.
   */
  @Override
  public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    // The expected size, 43, equals the number of entries put below. Adding a view model means
    // raising it here, in the capacity, and in ActivityComponentImpl.
    Preconditions.checkNonNegative(43, "expectedSize");
    Map builder = new LinkedHashMap<>(43);
    int key = KeyHolder.key;
    builder.put("com.philips.dreammapper.account.viewmodel.AccountViewModel", accountViewModelProvider);
    builder.put("com.philips.dreammapper.adddevice.viewmodel.AddDeviceViewModel", addDeviceViewModelProvider);
    builder.put("com.philips.dreammapper.learn.viewmodel.ApneaViewModel", apneaViewModelProvider);
    builder.put("com.philips.dreammapper.main.viewmodel.AppMainViewModel", appMainViewModelProvider);
    builder.put("com.philips.dreammapper.bluetoothsetup.viewmodel.BluetoothSetupViewModel", bluetoothSetupViewModelProvider);
    builder.put("com.philips.dreammapper.changeemail.viewmodel.ChangeEmailViewModel", changeEmailViewModelProvider);
    builder.put("com.philips.dreammapper.changepassword.viewmodel.ChangePasswordViewModel", changePasswordViewModelProvider);
    builder.put("com.philips.dreammapper.changephone.viewmodel.ChangePhoneNumberViewModel", changePhoneNumberViewModelProvider);
    builder.put("com.philips.dreammapper.consent.viewmodel.ConsentViewModel", consentViewModelProvider);
    builder.put("com.philips.dreammapper.contactconsent.viewmodel.ContactConsentViewModel", tellaRaViewModelProvider);
    builder.put("com.philips.dreammapper.help.viewmodel.ContactViewModel", contactViewModelProvider);
    builder.put("com.philips.dreammapper.countryselection.viewmodel.CountrySelectionViewModel", countrySelectionViewModelProvider);
    builder.put("com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel", dashBoardContainerViewModelProvider);
    builder.put("com.philips.dreammapper.dashboard.viewmodel.DashBoardFragmentViewModel", dashBoardFragmentViewModelProvider);
    builder.put("com.philips.dreammapper.dashboard.viewmodel.DetailScreenViewModel", detailScreenViewModelProvider);
    builder.put("com.philips.dreammapper.selrofen.viewmodel.DeviceFriendlyNameViewModel", deviceFriendlyNameViewModelProvider);
    builder.put("com.philips.dreammapper.learn.viewmodel.EquipmentViewModel", equipmentViewModelProvider);
    builder.put("com.philips.dreammapper.help.viewmodel.FaqViewModel", faqViewModelProvider);
    builder.put("com.philips.dreammapper.feeds.viewmodel.FeedsViewModel", feedsViewModelProvider);
    builder.put("com.philips.dreammapper.coaching.viewmodel.FeelingsViewModel", feelingsViewModelProvider);
    builder.put("com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel", forgotPasswordViewModelProvider);
    builder.put("com.philips.dreammapper.forgotusername.viewmodel.ForgotUsernameViewModel", forgotUsernameViewModelProvider);
    builder.put("com.philips.dreammapper.goals.viewmodel.GoalsViewModel", goalsViewModelProvider);
    builder.put("com.philips.dreammapper.coaching.viewmodel.HeartRiskViewModel", heartRiskViewModelProvider);
    builder.put("com.philips.dreammapper.learn.viewmodel.LearnViewModel", learnViewModelProvider);
    builder.put("com.philips.dreammapper.login.viewmodel.LoginViewModel", loginViewModelProvider);
    builder.put("com.philips.dreammapper.manualsync.ManualSyncViewModel", manualSyncViewModelProvider);
    builder.put("com.philips.dreammapper.mask.viewmodel.MaskViewModel", maskViewModelProvider);
    builder.put("com.philips.dreammapper.coaching.viewmodel.MotivationViewModel", motivationViewModelProvider);
    builder.put("com.philips.dreammapper.common.pdf.PdfViewerViewModel", pdfViewerViewModelProvider);
    builder.put("com.philips.dreammapper.profile.viewmodel.ProfileViewModel", profileViewModelProvider);
    builder.put("com.philips.dreammapper.registration.viewmodel.RegisterViewModel", registerViewModelProvider);
    builder.put("com.philips.dreammapper.reminders.viewmodel.RemindersViewModel", remindersViewModelProvider);
    builder.put("com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel", remoteControlViewModelProvider);
    builder.put("com.philips.dreammapper.remote.viewmodel.RemoteDevicesViewModel", remoteDevicesViewModelProvider);
    builder.put("com.philips.dreammapper.serverselection.viewmodel.ServerSelectionViewModel", serverSelectionViewModelProvider);
    builder.put("com.philips.dreammapper.splash.viewmodel.SplashViewModel", splashViewModelProvider);
    builder.put("com.philips.dreammapper.learn.viewmodel.GalreRexViewModel", galreRexViewModelProvider);
    builder.put("com.philips.dreammapper.selrofen.viewmodel.SelroFenViewModel", selroFenViewModelProvider);
    builder.put("com.philips.dreammapper.therapyreport.viewmodel.TherapyReportViewModel", quariTorViewModelProvider);
    builder.put("com.philips.dreammapper.learn.viewmodel.TroubleshootViewModel", troubleshootViewModelProvider);
    builder.put("com.philips.dreammapper.learn.viewmodel.UserGuideViewModel", userGuideViewModelProvider);
    builder.put("com.philips.dreammapper.learn.viewmodel.VideoListViewModel", videoListViewModelProvider);
    // Because the map is unmodifiable, put or remove on the returned map throws
    // UnsupportedOperationException.
    Map map = Collections.unmodifiableMap(builder);
    return map;
  }

  /**
   * Coaching repository for the feelings, heart-risk and motivation view models. Each call creates
   * the three coaching API services through ApiClient.create. It passes them to CoachingApiHolder
   * after the default dispatcher, in the order motivation, heart risk, feelings, which is the
   * reverse of their creation.
   */
  public final TherapySyncRepositoryImpl coachingRepository() {
    TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
    Objects.requireNonNull(codecUtils);
    FeelingsApi feelingsApi = (FeelingsApi) ApiClient.create(FeelingsApi.class);
    Objects.requireNonNull(codecUtils);
    HeartRiskApi heartRiskApi = (HeartRiskApi) ApiClient.create(HeartRiskApi.class);
    Objects.requireNonNull(codecUtils);
    MotivationApi motivationApi = (MotivationApi) ApiClient.create(MotivationApi.class);
    AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(singletonComponent);
    CoachingApiHolder remoteSource = new CoachingApiHolder(dispatcher, motivationApi, heartRiskApi, feelingsApi, authHeaders);
    return new TherapySyncRepositoryImpl(remoteSource);
  }

  /**
   * Patient-details half of patientContactInfoUseCase. PatientDetailsProvider takes the default
   * dispatcher, the API proxy and auth headers, and the repository adds a new codec and the
   * analytics tracker.
   */
  public final PatientDetailsRepositoryImpl patientDetailsRepository() {
    Objects.requireNonNull(codecUtils);
    PatientDetailsApiProxy mapper = new PatientDetailsApiProxy();
    CodecUtils codec = new CodecUtils();
    AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(singletonComponent);
    PatientDetailsProvider remoteSource = new PatientDetailsProvider(AppModule.provideDefaultDispatcher(), mapper, authHeaders);
    AppAnalyticsTracker analyticsTracker = singletonComponent.analyticsTrackerProvider.get();
    return new PatientDetailsRepositoryImpl(remoteSource, codec, analyticsTracker);
  }

  /**
   * Wraps the singleton Dao. accountRepository(), selroFenRepository() and the splash view
   * model each call this, so each holds its own wrapper around that Dao.
   */
  public final RepositoryHolder repositoryHolder() {
    return new RepositoryHolder(singletonComponent.provideDao());
  }

  /**
   * Account repository for the account view model. The remote source pairs DeleteAccountDelegate
   * with auth headers. The local source LinkageRequestSettings combines preferences, a new
   * RepositoryHolder and the DeviceBatchDao.
   */
  public final AccountRepositoryImpl accountRepository() {
    Objects.requireNonNull(codecUtils);
    DeleteAccountDelegate mapper = new DeleteAccountDelegate();
    AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(singletonComponent);
    AccountRemoteDataSourceImpl remoteSource = new AccountRemoteDataSourceImpl(mapper, authHeaders);
    AppPreferences preferences = singletonComponent.sharedPreferencesProvider.get();
    RepositoryHolder holder = repositoryHolder();
    DeviceBatchDao profileDao = singletonComponent.provideDeviceBatchDao();
    LinkageRequestSettings localSource = new LinkageRequestSettings(preferences, holder, profileDao);
    return new AccountRepositoryImpl(remoteSource, localSource);
  }

  /**
   * DSN chain used by the add-device, bluetooth-setup and register view models. DeviceDsnSaver
   * pairs the API delegate with auth headers, RecognizerWrapper wraps it, and the use case adds a
   * codec and the analytics tracker.
   */
  public final DsnNumberValidationUseCase saveDsnUseCase() {
    Objects.requireNonNull(codecUtils);
    SaveDsnApiDelegate apiDelegate = new SaveDsnApiDelegate();
    AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(singletonComponent);
    DeviceDsnSaver remoteSource = new DeviceDsnSaver(apiDelegate, authHeaders);
    RecognizerWrapper repository = new RecognizerWrapper(remoteSource);
    CodecUtils codec = new CodecUtils();
    AppAnalyticsTracker analyticsTracker = singletonComponent.analyticsTrackerProvider.get();
    return new DsnNumberValidationUseCase(repository, codec, analyticsTracker);
  }

  /**
   * Builds three chains: a registration repository, an email repository, and a verification
   * repository. Each chain makes its own provideAuthHeaderProvider call. Used by the change-email,
   * forgot-password, forgot-username, login and register flows.
   */
  public final EmailUseCase emailUseCase() {
    // Calls registrationRepository(). The register view model also calls that helper directly, so
    // it ends up with two separate registration repositories.
    RegisterRepositoryImpl registrationRepository = registrationRepository();
    Objects.requireNonNull(codecUtils);
    // LazySendUsernameByEmailApi creates its service on each send, so building this chain makes no
    // network service yet.
    LazySendUsernameByEmailApi mapper = new LazySendUsernameByEmailApi();
    AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(singletonComponent);
    ForgotUsernameSourceImpl remoteSource = new ForgotUsernameSourceImpl(mapper, authHeaders);
    ForgotUsernameRepositoryImpl repository = new ForgotUsernameRepositoryImpl(remoteSource);
    CodecUtils codec = new CodecUtils();
    Objects.requireNonNull(codecUtils);
    ChangeEmailApiDelegate verificationMapper = new ChangeEmailApiDelegate();
    AppPreferences preferences = singletonComponent.sharedPreferencesProvider.get();
    AuthHeaderProvider verificationApiClient = AppComponent.provideAuthHeaderProvider(singletonComponent);
    ChangeEmailRemoteDataSourceImpl verificationRemoteSource = new ChangeEmailRemoteDataSourceImpl(verificationMapper, preferences, verificationApiClient);
    ChangeEmailRepositoryImpl verificationRepository = new ChangeEmailRepositoryImpl(verificationRemoteSource);
    // Argument order: registration repository, forgot-username repository, codec, then
    // verification repository.
    return new EmailUseCase(registrationRepository, repository, codec, verificationRepository);
  }

  /**
   * Therapy-device repository, called by createLearnUseCase and by the dashboard-container,
   * friendly-name, remote-control, remote-devices and SelroFen view models. Each call builds a new
   * remote source (default dispatcher, SelroFenApi, auth headers) and a new RepositoryHolder with
   * preferences for the local source. It returns them as an EquipmentRepositoryImpl typed as
   * DeviceSettings.
   */
  public final DeviceSettings selroFenRepository() {
    TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
    Objects.requireNonNull(codecUtils);
    SelroFenApi api = new SelroFenApi();
    AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(singletonComponent);
    SelroFenProvider remoteSource = new SelroFenProvider(dispatcher, api, authHeaders);
    RepositoryHolder holder = repositoryHolder();
    AppPreferences preferences = singletonComponent.sharedPreferencesProvider.get();
    SelroFenLocalDataSourceImpl localSource = new SelroFenLocalDataSourceImpl(holder, preferences);
    CodecUtils codec = new CodecUtils();
    AppAnalyticsTracker analyticsTracker = singletonComponent.analyticsTrackerProvider.get();
    return new EquipmentRepositoryImpl(remoteSource, localSource, codec, analyticsTracker);
  }

  /**
   * Built on CountriesOnServerRepository. createCountrySelectionUseCase uses
   * CountrySettingsRepository instead. The profile and registration flows depend on this one.
   */
  public final CountryCodeMapper countryUseCase() {
    AppPreferences preferences = singletonComponent.sharedPreferencesProvider.get();
    Objects.requireNonNull(codecUtils);
    CountriesOnServerDelegate api = new CountriesOnServerDelegate();
    AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(singletonComponent);
    CountriesOnServerRepository remoteSource = new CountriesOnServerRepository(api, authHeaders);
    SessionProviderImpl repository = new SessionProviderImpl(remoteSource);
    CodecUtils codec = new CodecUtils();
    AppAnalyticsTracker analyticsTracker = singletonComponent.analyticsTrackerProvider.get();
    // CountryCodeMapper takes preferences first, then the session provider, codec and analytics
    // tracker.
    return new CountryCodeMapper(preferences, repository, codec, analyticsTracker);
  }

  /**
   * Notification repository used directly by the dashboard-container view model and inside every
   * log-off use case. It combines the push API proxy and auth headers with preferences and the
   * string from AppComponent.provideString.
   */
  public final FirebaseNotificationRepositoryImpl sessionUseCase() {
    Objects.requireNonNull(codecUtils);
    PushNotificationProxy mapper = new PushNotificationProxy();
    AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(singletonComponent);
    PushNotificationSourceImpl remoteSource = new PushNotificationSourceImpl(mapper, authHeaders);
    AppPreferences preferences = singletonComponent.sharedPreferencesProvider.get();
    String value = AppComponent.provideString(singletonComponent);
    return new FirebaseNotificationRepositoryImpl(remoteSource, preferences, value);
  }

  /**
   * The forgot-password view model calls this three times, so sending, verifying and resetting
   * each get a separate SourceWrapper and remote source.
   */
  public final SourceWrapper forgotPasswordRepository() {
    Objects.requireNonNull(codecUtils);
    ForgotPasswordApiClient mapper = new ForgotPasswordApiClient();
    AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(singletonComponent);
    ForgotPasswordRemoteDataSourceImpl remoteSource = new ForgotPasswordRemoteDataSourceImpl(mapper, authHeaders);
    return new SourceWrapper(remoteSource);
  }

  /**
   * Mask-details repository for createLearnUseCase and the profile view model. It is independent
   * of the mask view model's chain, which reuses MaskInfoLocator with its own remote data source.
   */
  public final MaskInformationRepository maskDetailsRepository() {
    Objects.requireNonNull(codecUtils);
    MaskInfoLocator mapper = new MaskInfoLocator();
    CodecUtils codec = new CodecUtils();
    AppPreferences preferences = singletonComponent.sharedPreferencesProvider.get();
    AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(singletonComponent);
    AppAnalyticsTracker analyticsTracker = singletonComponent.analyticsTrackerProvider.get();
    return new MaskInformationRepository(mapper, codec, preferences, authHeaders, analyticsTracker);
  }

  /**
   * Joins patient details, from patientDetailsRepository(), with contact info, from its own
   * ContactInfoRepository. Each half makes its own provideAuthHeaderProvider call. Used by login, dashboard
   * container and profile.
   */
  public final PatientContactInfoUseCase patientContactInfoUseCase() {
    PatientDetailsRepositoryImpl patientDetailsRepository = patientDetailsRepository();
    Objects.requireNonNull(codecUtils);
    ContactInformationRepository contactInfoRepository = contactInformationRepository();
    return new PatientContactInfoUseCase(contactInfoRepository, patientDetailsRepository);
  }

  /**
   * Contact info (GET V002/User/ContactPreferences), for the login's contact-info use case and
   * the contact-preference view model.
   */
  public final ContactInformationRepository contactInformationRepository() {
    LazyContactInfoApi mapper = new LazyContactInfoApi();
    AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(singletonComponent);
    CodecUtils codec = new CodecUtils();
    AppPreferences preferences = singletonComponent.sharedPreferencesProvider.get();
    AppAnalyticsTracker analyticsTracker = singletonComponent.analyticsTrackerProvider.get();
    return new ContactInformationRepository(mapper, codec, preferences, authHeaders, analyticsTracker);
  }

  /**
   * Registration repository. The remote source takes the verify-account proxy, the create-account
   * proxy and auth headers, in that order, and the local source is preference-backed. It is
   * reached from emailUseCase() and directly from the register view model.
   */
  public final RegisterRepositoryImpl registrationRepository() {
    Objects.requireNonNull(codecUtils);
    VerifyAccountInfoApiProxy requestMapper = new VerifyAccountInfoApiProxy();
    Objects.requireNonNull(codecUtils);
    CreateAccountServiceProxy responseMapper = new CreateAccountServiceProxy();
    AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(singletonComponent);
    RegisterRemoteDataSourceImpl remoteSource = new RegisterRemoteDataSourceImpl(requestMapper, responseMapper, authHeaders);
    AppPreferences preferences = singletonComponent.sharedPreferencesProvider.get();
    RegisterLocalDataSourceImpl localSource = new RegisterLocalDataSourceImpl(preferences);
    return new RegisterRepositoryImpl(remoteSource, localSource);
  }

  /**
   * No view model here is built through the assisted map, so it is empty; Collections.emptyMap is
   * immutable.
   */
  @Override
  public Map<String, Object> getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }

  /**
   * Dispatches on id to build one of the 43 view models. It keeps the singleton component and this
   * view-model component so each case can call the helpers.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent singletonComponent;

    public final ViewModelComponentImpl viewModelComponentImpl3;

    /**
     * Fixed at construction and selects the switch case in get(). Valid values are 0 to 42.
     */
    public final int id;

    // Builds the view model registered under this provider's index
    @Override
    public T get() {
      // No case stores its result, so repeated get() calls for one id return different view
      // models, each with its own chains.
      switch (id) {
        case 0:
          {
            // Account view model, in constructor order: the application, the linkage use case, an
            // account use case built here from accountRepository(), the password-expiration use
            // case and the default dispatcher.
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            LinkageUseCase patientDetailsUseCase = ViewModelComponentImpl.createPatientDetailsUseCase(viewModelComponentImpl3);
            ViewModelComponentImpl component = viewModelComponentImpl3;
            AccountRepositoryImpl accountRepository = component.accountRepository();
            CodecUtils codec = new CodecUtils();
            AppPreferences preferences = component.singletonComponent.sharedPreferencesProvider.get();
            AppAnalyticsTracker analyticsTracker = component.singletonComponent.analyticsTrackerProvider.get();
            // The account use case is built inline rather than by a helper, from the account
            // repository, a new codec, preferences and the analytics tracker.
            AccountUseCase accountUseCase = new AccountUseCase(accountRepository, codec, preferences, analyticsTracker);
            PasswordExpirationUseCase passwordExpirationUseCase = ViewModelComponentImpl.createPasswordExpirationUseCase(viewModelComponentImpl3);
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            return (T) new AccountViewModel(application, patientDetailsUseCase, accountUseCase, passwordExpirationUseCase, dispatcher);
          }
        case 1:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            DsnNumberValidationUseCase saveDsnUseCase = viewModelComponentImpl3.saveDsnUseCase();
            // Add device takes the DSN use case and the default dispatcher only, with no main
            // dispatcher.
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            return (T) new AddDeviceViewModel(application, saveDsnUseCase, dispatcher);
          }
        case 2:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            // The learn use case brings its own therapy-device and mask-details repositories into
            // the apnea view model.
            LearnUseCase learnUseCase = ViewModelComponentImpl.createLearnUseCase(viewModelComponentImpl3);
            return (T) new ApneaViewModel(application, learnUseCase);
          }
        case 3:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            // The main view model schedules the background sync and clears the signed-in user's
            // session through the settings store.
            BackgroundSyncScheduler syncScheduler = new BackgroundSyncScheduler(singletonComponent.workManagerProvider.get(), singletonComponent.sharedPreferencesProvider.get());
            // SettingsStore wraps preferences from the same provider that also feeds the
            // scheduler's second argument.
            SettingsStore settingsStore = new SettingsStore(singletonComponent.sharedPreferencesProvider.get());
            Logger logger = singletonComponent.loggerProvider.get();
            return (T) new AppMainViewModel(application, syncScheduler, settingsStore, logger);
          }
        case 4:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            BaseConnection connection = AppComponent.provideConnection(singletonComponent);
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            // Bluetooth setup takes two dispatchers: the default one and the main one from
            // PlatformProviders.
            TaskDispatcher mainDispatcher = PlatformProviders.provideMainDispatcher();
            PatientConsentUseCase consentUseCase = ViewModelComponentImpl.createConsentUseCase(viewModelComponentImpl3);
            ViewModelComponentImpl component = viewModelComponentImpl3;
            // A second Application is fetched from the same module for the setup helper, so
            // provideApplication is called twice in this case.
            Application setupApplication = AppModule.provideApplication(component.singletonComponent.applicationModule);
            SessionDao sessionDao = component.singletonComponent.provideDao();
            AppPreferences preferences = component.singletonComponent.sharedPreferencesProvider.get();
            // The bluetooth local data source combines the singleton's SessionDao from
            // provideDao() with preferences, and BluetoothRepository wraps it for the setup
            // helper.
            BluetoothLocalDataSourceImpl localDataSource = new BluetoothLocalDataSourceImpl(sessionDao, preferences);
            BluetoothRepository bluetoothRepository = new BluetoothRepository(localDataSource);
            // Throws if the network module is missing.
            Objects.requireNonNull(component.singletonComponent.networkModule);
            ErrorCodes errorCodes = new ErrorCodes();
            DsnNumberValidationUseCase saveDsnUseCase = component.saveDsnUseCase();
            // StringResolver takes the setup application, the bluetooth repository and a DSN use
            // case built by this case alone.
            StringResolver bluetoothSetupHelper = new StringResolver(setupApplication, bluetoothRepository, saveDsnUseCase);
            Logger logger = singletonComponent.loggerProvider.get();
            // Constructor order: application, connection, default dispatcher, main dispatcher,
            // consent use case, setup helper, logger.
            return (T) new BluetoothSetupViewModel(application, connection, dispatcher, mainDispatcher, consentUseCase, bluetoothSetupHelper, logger);
          }
        case 5:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            // Change email takes the email use case from emailUseCase(), which builds three
            // repository chains, plus both dispatchers.
            EmailUseCase emailUseCase = viewModelComponentImpl3.emailUseCase();
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            TaskDispatcher mainDispatcher = PlatformProviders.provideMainDispatcher();
            return (T) new ChangeEmailViewModel(application, emailUseCase, dispatcher, mainDispatcher);
          }
        case 6:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            ViewModelComponentImpl component = viewModelComponentImpl3;
            Objects.requireNonNull(component);
            // Password rules come from a new PasswordUseCase. It is the first argument of
            // ServiceBundle, followed by the change-password repository and a codec.
            PasswordUseCase passwordValidator = new PasswordUseCase();
            Objects.requireNonNull(component.codecUtils);
            ChangePasswordApi api = new ChangePasswordApi();
            AppPreferences sourcePreferences = component.singletonComponent.sharedPreferencesProvider.get();
            AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(component.singletonComponent);
            // The remote source takes the API, preferences and auth headers, in that order.
            ChangePasswordRemoteDataSourceImpl remoteSource = new ChangePasswordRemoteDataSourceImpl(api, sourcePreferences, authHeaders);
            delegation.ChangePasswordRepositoryImpl repository = new delegation.ChangePasswordRepositoryImpl(remoteSource);
            CodecUtils codec = new CodecUtils();
            app.changepassword.usecase.ServiceBundle changePasswordUseCase = new app.changepassword.usecase.ServiceBundle(passwordValidator, repository, codec);
            // A full login use case is also built, bringing its own patient-details and
            // contact-info chains into this view model.
            LoginUseCase loginUseCase = ViewModelComponentImpl.createLoginUseCase(viewModelComponentImpl3);
            AppPreferences preferences = singletonComponent.sharedPreferencesProvider.get();
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            TaskDispatcher mainDispatcher = PlatformProviders.provideMainDispatcher();
            return (T) new ChangePasswordViewModel(application, changePasswordUseCase, loginUseCase, preferences, dispatcher, mainDispatcher);
          }
        case 7:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            ViewModelComponentImpl component = viewModelComponentImpl3;
            Objects.requireNonNull(component.codecUtils);
            ChangePhoneNumberApiProxy mapper = new ChangePhoneNumberApiProxy();
            AppPreferences sourcePreferences = component.singletonComponent.sharedPreferencesProvider.get();
            AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(component.singletonComponent);
            // Change phone number follows the change-password pattern: proxy, preferences and auth
            // headers feed the remote source, the repository wraps it, and the use case adds a
            // codec.
            ChangePhoneNumberRemoteDataSourceImpl remoteSource = new ChangePhoneNumberRemoteDataSourceImpl(mapper, sourcePreferences, authHeaders);
            ChangePhoneNumberRepositoryImpl repository = new ChangePhoneNumberRepositoryImpl(remoteSource);
            CodecUtils codec = new CodecUtils();
            app.bindings.ChangePhoneNumberUseCase changePhoneUseCase = new app.bindings.ChangePhoneNumberUseCase(repository, codec);
            AppPreferences preferences = singletonComponent.sharedPreferencesProvider.get();
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            TaskDispatcher mainDispatcher = PlatformProviders.provideMainDispatcher();
            // Preferences are read again for the view model itself, separately from the read for
            // the remote source.
            return (T) new ChangePhoneNumberViewModel(application, changePhoneUseCase, preferences, dispatcher, mainDispatcher);
          }
        case 8:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            PatientConsentUseCase consentUseCase = ViewModelComponentImpl.createConsentUseCase(viewModelComponentImpl3);
            AppAnalyticsTracker analyticsTracker = singletonComponent.analyticsTrackerProvider.get();
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            TaskDispatcher mainDispatcher = PlatformProviders.provideMainDispatcher();
            // The consent view model takes the consent use case and the analytics tracker
            // directly, plus both dispatchers.
            return (T) new ConsentViewModel(application, consentUseCase, analyticsTracker, dispatcher, mainDispatcher);
          }
        case 9:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            ViewModelComponentImpl component = viewModelComponentImpl3;
            Objects.requireNonNull(component.codecUtils);
            // Contact-consent chain: LazyContactPreferenceApi with auth headers feeds
            // TellaRaRemoteDataSourceImpl, which is wrapped by ContactConsentRepositoryImpl. The
            // use case adds a codec.
            LazyContactPreferenceApi mapper = new LazyContactPreferenceApi();
            AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(component.singletonComponent);
            TellaRaRemoteDataSourceImpl remoteSource = new TellaRaRemoteDataSourceImpl(mapper, authHeaders);
            ContactConsentRepositoryImpl repository = new ContactConsentRepositoryImpl(remoteSource);
            CodecUtils codec = new CodecUtils();
            ContactPreferenceUseCase contactPreferenceUseCase = new ContactPreferenceUseCase(repository, codec);
            // The contact info (GET V002/User/ContactPreferences) the screen starts from.
            ContactInformationRepository patientDetailsRepository = viewModelComponentImpl3.contactInformationRepository();
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            // Only the default dispatcher is passed. Argument order is use case, contact-info
            // repository, dispatcher.
            return (T) new ContactConsentViewModel(application, contactPreferenceUseCase, patientDetailsRepository, dispatcher);
          }
        case 10:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            ViewModelComponentImpl component = viewModelComponentImpl3;
            // Country-specific contact chain: the repository takes the default dispatcher,
            // preferences, mapper and auth headers. The use case also takes the application
            // context from PlatformProviders.
            Context context = PlatformProviders.provideContext(component.singletonComponent.applicationModule);
            TaskDispatcher sourceDispatcher = AppModule.provideDefaultDispatcher();
            AppPreferences preferences = component.singletonComponent.sharedPreferencesProvider.get();
            Objects.requireNonNull(component.codecUtils);
            CountrySpecificContactDelegate mapper = new CountrySpecificContactDelegate();
            AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(component.singletonComponent);
            CountrySpecificContactRepository remoteSource = new CountrySpecificContactRepository(sourceDispatcher, preferences, mapper, authHeaders);
            ContactRepositoryImpl repository = new ContactRepositoryImpl(remoteSource);
            CodecUtils codec = new CodecUtils();
            CountrySpecificContactUseCase contactUseCase = new CountrySpecificContactUseCase(context, repository, codec);
            // The linkage use case is the same chain the account view model uses, built again for
            // this view model.
            LinkageUseCase patientDetailsUseCase = ViewModelComponentImpl.createPatientDetailsUseCase(viewModelComponentImpl3);
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            return (T) new ContactViewModel(application, contactUseCase, patientDetailsUseCase, dispatcher);
          }
        case 11:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            // Country selection uses only the country-settings chain. Preferences reach the view
            // model separately, after the dispatcher.
            app.analytics.CountrySelectionUseCase countrySelectionUseCase = ViewModelComponentImpl.createCountrySelectionUseCase(viewModelComponentImpl3);
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            AppPreferences preferences = singletonComponent.sharedPreferencesProvider.get();
            return (T) new CountrySelectionViewModel(application, countrySelectionUseCase, dispatcher, preferences);
          }
        case 12:
          {
            // The dashboard container builds seven dependencies, each with its own chains.
            // Counting provideAuthHeaderProvider calls: feeds 1, therapy device 1, notifications
            // 1, contact info 2, consent 1, log off 2 (its own plus its notification repository),
            // password expiration 1. That makes 9 in all.
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            FeedsUseCase feedsUseCase = ViewModelComponentImpl.createFeedsUseCase(viewModelComponentImpl3);
            DeviceSettings selroFenRepository = viewModelComponentImpl3.selroFenRepository();
            FirebaseNotificationRepositoryImpl sessionUseCase = viewModelComponentImpl3.sessionUseCase();
            PatientContactInfoUseCase contactInfoUseCase = viewModelComponentImpl3.patientContactInfoUseCase();
            PatientConsentUseCase consentUseCase = ViewModelComponentImpl.createConsentUseCase(viewModelComponentImpl3);
            LogOffUseCase logOffUseCase = ViewModelComponentImpl.createLogOffUseCase(viewModelComponentImpl3);
            PasswordExpirationUseCase passwordExpirationUseCase = ViewModelComponentImpl.createPasswordExpirationUseCase(viewModelComponentImpl3);
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            TaskDispatcher mainDispatcher = PlatformProviders.provideMainDispatcher();
            // The notification repository passed here is a different instance from the one inside
            // the log-off use case.
            return (T) new DashBoardContainerViewModel(application, feedsUseCase, selroFenRepository, sessionUseCase, contactInfoUseCase, consentUseCase, logOffUseCase, passwordExpirationUseCase, dispatcher,
                mainDispatcher);
          }
        case 13:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            ViewModelComponentImpl component = viewModelComponentImpl3;
            Objects.requireNonNull(component.codecUtils);
            // Greeting-card chain: GreetingCardHolder takes new fetch and delete API proxies plus
            // auth headers, and FeedsUseCaseAdapter wraps it. GreetingCardUseCase adds a codec and
            // the analytics tracker.
            CodecUtils codec = new CodecUtils();
            AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(component.singletonComponent);
            FeedsUseCaseAdapter dashboardMapper = new FeedsUseCaseAdapter(new GreetingCardHolder(new FetchCardApiProxy(), new DeleteCardApiProxy(), authHeaders));
            AnalyticsTracker analyticsTracker = component.singletonComponent.analyticsTrackerProvider.get();
            GreetingCardUseCase dashboardUseCase = new GreetingCardUseCase(dashboardMapper, codec, analyticsTracker);
            ViewModelComponentImpl summaryComponent = viewModelComponentImpl3;
            Objects.requireNonNull(summaryComponent);
            // The patient-summary chain makes its own auth-header call and has its own codec and
            // tracker. It shares nothing with the greeting-card chain beyond what the singleton
            // providers return.
            AuthHeaderProvider summaryApiClient = AppComponent.provideAuthHeaderProvider(summaryComponent.singletonComponent);
            CodecUtils summaryCodec = new CodecUtils();
            AnalyticsTracker summaryAnalyticsTracker = summaryComponent.singletonComponent.analyticsTrackerProvider.get();
            PatientSummaryRepository summaryUseCase = new PatientSummaryRepository(new PatientSummaryService(), summaryCodec, summaryApiClient, summaryAnalyticsTracker);
            AppPreferences preferences = singletonComponent.sharedPreferencesProvider.get();
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            // The constructor takes the summary repository before the greeting-card use case.
            return (T) new DashBoardFragmentViewModel(application, summaryUseCase, dashboardUseCase, preferences, dispatcher);
          }
        case 14:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            // The detail screen takes its SummaryCardBuilder from the singleton component's
            // ixsaLioProvider instead of building one, so it gets whatever that provider returns.
            SummaryCardBuilder detailScreenState = singletonComponent.ixsaLioProvider.get();
            return (T) new DetailScreenViewModel(application, detailScreenState);
          }
        case 15:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            DeviceSettings selroFenRepository = viewModelComponentImpl3.selroFenRepository();
            // The therapy-device use case and the friendly-name use case are two separate chains.
            // Only the friendly-name chain makes its own provideAuthHeaderProvider call here.
            DeviceListHelper selroFenUseCase = new DeviceListHelper(selroFenRepository);
            ViewModelComponentImpl component = viewModelComponentImpl3;
            Objects.requireNonNull(component.codecUtils);
            DeviceFriendlyNameApi api = new DeviceFriendlyNameApi();
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(component.singletonComponent);
            // DeviceNameProvider takes the API first and the dispatcher second, the reverse of
            // SelroFenProvider's order.
            DeviceNameProvider remoteSource = new DeviceNameProvider(api, dispatcher, authHeaders);
            DeviceRepositoryImpl repository = new DeviceRepositoryImpl(remoteSource);
            CodecUtils codec = new CodecUtils();
            AppAnalyticsTracker analyticsTracker = component.singletonComponent.analyticsTrackerProvider.get();
            EquipmentUseCase friendlyNameUseCase = new EquipmentUseCase(repository, codec, analyticsTracker);
            return (T) new DeviceFriendlyNameViewModel(application, selroFenUseCase, friendlyNameUseCase);
          }
        case 16:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            // Equipment takes preferences before the learn use case, and no dispatcher.
            AppPreferences preferences = singletonComponent.sharedPreferencesProvider.get();
            LearnUseCase learnUseCase = ViewModelComponentImpl.createLearnUseCase(viewModelComponentImpl3);
            return (T) new EquipmentViewModel(application, preferences, learnUseCase);
          }
        case 17:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            ViewModelComponentImpl component = viewModelComponentImpl3;
            Context context = PlatformProviders.provideContext(component.singletonComponent.applicationModule);
            TaskDispatcher sourceDispatcher = AppModule.provideDefaultDispatcher();
            Objects.requireNonNull(component.codecUtils);
            FaqApiDelegate mapper = new FaqApiDelegate();
            AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(component.singletonComponent);
            // FAQ chain: FaqRepository takes the default dispatcher, the mapper and auth headers.
            // DelegatingStore wraps it, and FaqUseCase adds the context and a codec.
            FaqRepository remoteSource = new FaqRepository(sourceDispatcher, mapper, authHeaders);
            DelegatingStore repository = new DelegatingStore(remoteSource);
            CodecUtils codec = new CodecUtils();
            FaqUseCase faqUseCase = new FaqUseCase(context, repository, codec);
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            return (T) new FaqViewModel(application, faqUseCase, dispatcher);
          }
        case 18:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            // The same feeds chain as the dashboard container, built anew for this view model.
            FeedsUseCase feedsUseCase = ViewModelComponentImpl.createFeedsUseCase(viewModelComponentImpl3);
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            TaskDispatcher mainDispatcher = PlatformProviders.provideMainDispatcher();
            return (T) new FeedsViewModel(application, feedsUseCase, dispatcher, mainDispatcher);
          }
        case 19:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            // Each coaching case builds a new coaching repository, creating all three coaching API
            // services, although only a FeelingsInteractor wraps it here.
            TherapySyncRepositoryImpl coachingRepository = viewModelComponentImpl3.coachingRepository();
            CodecUtils codec = new CodecUtils();
            FeelingsInteractor feelingsUseCase = new FeelingsInteractor(coachingRepository, codec);
            // The learn use case adds a therapy-device and a mask-details repository to this view
            // model.
            LearnUseCase learnUseCase = ViewModelComponentImpl.createLearnUseCase(viewModelComponentImpl3);
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            return (T) new FeelingsViewModel(application, feelingsUseCase, learnUseCase, dispatcher);
          }
        case 20:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            TaskDispatcher mainDispatcher = PlatformProviders.provideMainDispatcher();
            ViewModelComponentImpl component = viewModelComponentImpl3;
            EmailUseCase emailUseCase = component.emailUseCase();
            // Each of the three step use cases gets its own forgotPasswordRepository() and its own
            // codec, so none of them shares a repository.
            SourceWrapper sendCodeRepository = component.forgotPasswordRepository();
            CodecUtils sendCodeCodec = new CodecUtils();
            GetOTPByEmailUseCase sendResetCodeUseCase = new GetOTPByEmailUseCase(sendCodeRepository, sendCodeCodec);
            SourceWrapper verifyCodeRepository = component.forgotPasswordRepository();
            CodecUtils verifyCodeCodec = new CodecUtils();
            VerifyPasscodeUseCase verifyResetCodeUseCase = new VerifyPasscodeUseCase(verifyCodeRepository, verifyCodeCodec);
            // A new PasswordUseCase for password rules, separate from any built in other cases.
            PasswordUseCase passwordValidator = new PasswordUseCase();
            SourceWrapper resetRepository = component.forgotPasswordRepository();
            CodecUtils resetCodec = new CodecUtils();
            ResetPasswordUseCase resetPasswordUseCase = new ResetPasswordUseCase(resetRepository, resetCodec);
            // Argument order matters here: email, send-code, reset, validator, verify-code. The
            // three step use cases are different types, so a swap among them will not compile.
            forgetpassword.ForgotPasswordUseCase forgotPasswordUseCase = new forgetpassword.ForgotPasswordUseCase(emailUseCase, sendResetCodeUseCase, resetPasswordUseCase, passwordValidator, verifyResetCodeUseCase);
            // Here the dispatchers come before the use case in the constructor, unlike most view
            // models in this class.
            return (T) new ForgotPasswordViewModel(application, dispatcher, mainDispatcher, forgotPasswordUseCase);
          }
        case 21:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            // Forgot username takes only the email use case and the default dispatcher.
            EmailUseCase emailUseCase = viewModelComponentImpl3.emailUseCase();
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            return (T) new ForgotUsernameViewModel(application, emailUseCase, dispatcher);
          }
        case 22:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            ViewModelComponentImpl component = viewModelComponentImpl3;
            Objects.requireNonNull(component.codecUtils);
            GoalsApiLocator mapper = new GoalsApiLocator();
            AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(component.singletonComponent);
            // Goals chain: the locator and auth headers feed the remote source,
            // GoalsRepositoryImpl wraps it, and the use case adds a codec and the analytics
            // tracker.
            GoalsRemoteDataSourceImpl remoteSource = new GoalsRemoteDataSourceImpl(mapper, authHeaders);
            GoalsRepositoryImpl repository = new GoalsRepositoryImpl(remoteSource);
            CodecUtils codec = new CodecUtils();
            AppAnalyticsTracker analyticsTracker = component.singletonComponent.analyticsTrackerProvider.get();
            GoalsUseCase goalsUseCase = new GoalsUseCase(repository, codec, analyticsTracker);
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            return (T) new GoalsViewModel(application, goalsUseCase, dispatcher);
          }
        case 23:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            TherapySyncRepositoryImpl coachingRepository = viewModelComponentImpl3.coachingRepository();
            CodecUtils codec = new CodecUtils();
            // Same shape as the feelings case: a HeartRiskInteractor over a new coaching
            // repository, plus a learn use case.
            HeartRiskInteractor heartRiskUseCase = new HeartRiskInteractor(coachingRepository, codec);
            LearnUseCase learnUseCase = ViewModelComponentImpl.createLearnUseCase(viewModelComponentImpl3);
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            return (T) new HeartRiskViewModel(application, heartRiskUseCase, learnUseCase, dispatcher);
          }
        case 24:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            LearnUseCase learnUseCase = ViewModelComponentImpl.createLearnUseCase(viewModelComponentImpl3);
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            return (T) new LearnViewModel(application, learnUseCase, dispatcher);
          }
        case 25:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            // Login builds createLoginUseCase (three auth-header calls, counting its contact-info
            // chains) and emailUseCase (three more). That is six provideAuthHeaderProvider calls
            // per login view model.
            LoginUseCase loginUseCase = ViewModelComponentImpl.createLoginUseCase(viewModelComponentImpl3);
            EmailUseCase emailUseCase = viewModelComponentImpl3.emailUseCase();
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            AppAnalyticsTracker analyticsTracker = singletonComponent.analyticsTrackerProvider.get();
            return (T) new LoginViewModel(application, loginUseCase, emailUseCase, dispatcher, analyticsTracker);
          }
        case 26:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            BaseConnection connection = AppComponent.provideConnection(singletonComponent);
            Logger logger = singletonComponent.loggerProvider.get();
            // The default dispatcher is held as a CoroutineDispatcher here, while other cases hold
            // the same call as a TaskDispatcher.
            CoroutineDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            // The sync scheduler comes from syncSourceProvider through createSyncStatusUseCase.
            BackgroundSyncScheduler syncStatusUseCase = ViewModelComponentImpl.createSyncStatusUseCase(viewModelComponentImpl3);
            ViewModelComponentImpl component = viewModelComponentImpl3;
            Context context = PlatformProviders.provideContext(component.singletonComponent.applicationModule);
            AppComponent appComponent = component.singletonComponent;
            // A second Application and a second Logger are read from the same singleton providers
            // for the manual-sync use case.
            Application syncApplication = AppModule.provideApplication(appComponent.applicationModule);
            Logger syncLogger = appComponent.loggerProvider.get();
            // The manual sync pulls the logs with its own use case: the same device commands as the
            // background sync (the command markers, the packet request and the chunked transfer).
            RaspManualSyncUseCase manualSyncUseCase = new RaspManualSyncUseCase(syncApplication, new NtpClient(), new SetClockTimeCommand(), new SerialNumberCommand(), new ModelNumberCommand(), new SoftwareVersionCommand(), new StatusCodes(), new TransferSession(), syncLogger);
            // DeviceSyncTracker combines the context, the singleton's sync repository, the
            // manual-sync use case, provideUseCases() and the analytics tracker.
            DeviceSyncTracker syncTracker = new DeviceSyncTracker(context, appComponent.provideSyncRepository(), manualSyncUseCase, appComponent.provideUseCases(), appComponent.analyticsTrackerProvider.get());
            ManualSyncViewModel manualSyncViewModel = new ManualSyncViewModel(application, connection, logger, dispatcher, syncStatusUseCase, syncTracker);
            // pairedDevices is assigned after the constructor returns, so code in the
            // ManualSyncViewModel constructor sees it still unset. It wraps the DAO from
            // provideSessionDao() together with preferences.
            manualSyncViewModel.pairedDevices = new BluetoothLocalDataSourceImpl(appComponent.provideSessionDao(), appComponent.sharedPreferencesProvider.get());
            return (T) manualSyncViewModel;
          }
        case 27:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            ViewModelComponentImpl component = viewModelComponentImpl3;
            Context context = PlatformProviders.provideContext(component.singletonComponent.applicationModule);
            TaskDispatcher sourceDispatcher = AppModule.provideDefaultDispatcher();
            Objects.requireNonNull(component.codecUtils);
            MaskInfoLocator mapper = new MaskInfoLocator();
            AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(component.singletonComponent);
            // The mask screen's chain: MaskRemoteDataSourceImpl takes the default dispatcher,
            // MaskInfoLocator and auth headers, and MaskInfoUseCase adds the context and a codec.
            // It is independent of maskDetailsRepository().
            MaskRemoteDataSourceImpl remoteSource = new MaskRemoteDataSourceImpl(sourceDispatcher, mapper, authHeaders);
            MaskInfoRepositoryImpl repository = new MaskInfoRepositoryImpl(remoteSource);
            CodecUtils codec = new CodecUtils();
            MaskInfoUseCase maskInfoUseCase = new MaskInfoUseCase(context, repository, codec);
            AppPreferences preferences = singletonComponent.sharedPreferencesProvider.get();
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            return (T) new MaskViewModel(application, maskInfoUseCase, preferences, dispatcher);
          }
        case 28:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            TherapySyncRepositoryImpl coachingRepository = viewModelComponentImpl3.coachingRepository();
            CodecUtils codec = new CodecUtils();
            // Motivation takes only the interactor over a new coaching repository and the default
            // dispatcher, with no learn use case.
            MotivationInteractor motivationUseCase = new MotivationInteractor(coachingRepository, codec);
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            return (T) new MotivationViewModel(application, motivationUseCase, dispatcher);
          }
        case 29:
          {
            Logger logger = singletonComponent.loggerProvider.get();
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            AppPreferences preferences = singletonComponent.sharedPreferencesProvider.get();
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            // PdfViewerViewModel takes the logger first, before the application.
            return (T) new PdfViewerViewModel(logger, application, preferences, dispatcher);
          }
        case 30:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            AppPreferences preferences = singletonComponent.sharedPreferencesProvider.get();
            // Counting provideAuthHeaderProvider calls for one profile view model: country
            // settings 1, countries on server 1, log off 2, contact info 2, mask details 1. That
            // makes 7.
            app.analytics.CountrySelectionUseCase countrySelectionUseCase = ViewModelComponentImpl.createCountrySelectionUseCase(viewModelComponentImpl3);
            CountryCodeMapper countryUseCase = viewModelComponentImpl3.countryUseCase();
            LogOffUseCase logOffUseCase = ViewModelComponentImpl.createLogOffUseCase(viewModelComponentImpl3);
            PatientContactInfoUseCase contactInfoUseCase = viewModelComponentImpl3.patientContactInfoUseCase();
            MaskInformationRepository maskDetailsRepository = viewModelComponentImpl3.maskDetailsRepository();
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            return (T) new ProfileViewModel(application, preferences, countrySelectionUseCase, countryUseCase, logOffUseCase, contactInfoUseCase, maskDetailsRepository, dispatcher);
          }
        case 31:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            AppPreferences preferences = singletonComponent.sharedPreferencesProvider.get();
            ViewModelComponentImpl component = viewModelComponentImpl3;
            EmailUseCase emailUseCase = component.emailUseCase();
            PasswordUseCase passwordValidator = new PasswordUseCase();
            CountryCodeMapper countryUseCase = component.countryUseCase();
            DsnNumberValidationUseCase saveDsnUseCase = component.saveDsnUseCase();
            Context context = PlatformProviders.provideContext(component.singletonComponent.applicationModule);
            // FrameMetadata is built from the application context and passed to the registration
            // validator.
            FrameMetadata frameMetadata = new FrameMetadata(context);
            // This direct registration repository is separate from the one emailUseCase() built
            // above.
            RegisterRepositoryImpl registrationRepository = component.registrationRepository();
            CodecUtils codec = new CodecUtils();
            AppAnalyticsTracker registrationAnalyticsTracker = component.singletonComponent.analyticsTrackerProvider.get();
            // RegistrationValidator argument order: email use case, password rules, country
            // mapper, DSN use case, frame metadata, registration repository, codec, analytics
            // tracker.
            RegistrationValidator registrationUseCase = new RegistrationValidator(emailUseCase, passwordValidator, countryUseCase, saveDsnUseCase, frameMetadata, registrationRepository, codec, registrationAnalyticsTracker);
            LoginUseCase loginUseCase = ViewModelComponentImpl.createLoginUseCase(viewModelComponentImpl3);
            AppAnalyticsTracker analyticsTracker = singletonComponent.analyticsTrackerProvider.get();
            // The view model's analytics tracker is read from the provider separately from the
            // validator's.
            return (T) new RegisterViewModel(application, preferences, registrationUseCase, loginUseCase, analyticsTracker);
          }
        case 32:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            ViewModelComponentImpl component = viewModelComponentImpl3;
            Context context = PlatformProviders.provideContext(component.singletonComponent.applicationModule);
            TaskDispatcher sourceDispatcher = AppModule.provideDefaultDispatcher();
            Objects.requireNonNull(component.codecUtils);
            ReminderMapper mapper = new ReminderMapper();
            AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(component.singletonComponent);
            // Reminders chain: RemindersRepository takes the default dispatcher, ReminderMapper
            // and auth headers. RemindersSettingsImpl wraps it, and the use case adds the context
            // and a codec.
            RemindersRepository remoteSource = new RemindersRepository(sourceDispatcher, mapper, authHeaders);
            wrappers.RemindersSettingsImpl repository = new wrappers.RemindersSettingsImpl(remoteSource);
            CodecUtils codec = new CodecUtils();
            RemindersUseCase remindersUseCase = new RemindersUseCase(context, repository, codec);
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            return (T) new RemindersViewModel(application, remindersUseCase, dispatcher);
          }
        case 33:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            // The remote-control view model takes the label maps of each setting, the ramp-pressure
            // and blower use cases, the settings sender (RaspDevice), the connection and the sync
            // scheduler, in its constructor's order.
            // The label maps hold the chart helpers' CommonUtilsKt (static only, no instance) and never
            // read it.
            HumidifierLevelLabels humidifierLevelMaps = new HumidifierLevelLabels(null);
            Logger remoteLogger = singletonComponent.loggerProvider.get();
            // RampPressureUseCase and TimerOptionMaps each receive their own new ShortCallbacks.
            RampPressureUseCase rampPressureUseCase = new RampPressureUseCase(application, new ShortCallbacks(), remoteLogger);
            // Throws NullPointerException when the singleton component has no remote module; the
            // module itself is not passed on.
            Objects.requireNonNull(viewModelComponentImpl3.singletonComponent.remoteModule);
            // Callback registration and callback removal each receive their own Flags
            // instance.
            Flags registrationCallbacks = new Flags();
            MaskResistanceLabels callbackRegistrationUseCase = new MaskResistanceLabels(registrationCallbacks);
            HumidifierOnOffLabels modeMaps = new HumidifierOnOffLabels(null);
            Flags removalCallbacks = new Flags();
            TubeSizeLabels callbackRemovalUseCase = new TubeSizeLabels(removalCallbacks);
            RaspDevice raspDevice = new RaspDevice();
            // RaspDeviceHolder wraps a new RaspDevice, so each remote-control view model has its
            // own.
            RaspDeviceHolder raspDeviceUseCase = new RaspDeviceHolder(raspDevice);
            TimerOptionMaps rampTimeMaps = new TimerOptionMaps(new ShortCallbacks());
            BlowerStateUseCase blowerStateUseCase = new BlowerStateUseCase(application, remoteLogger);
            HeatedTemperatureMaps heatedTemperatureMaps = new HeatedTemperatureMaps(null);
            FlexCommands valueConverter = new FlexCommands();
            // FlexSettingMaps wraps a new FlexCommands value converter.
            FlexSettingMaps convertValueUseCase = new FlexSettingMaps(valueConverter);
            BaseConnection connection = AppComponent.provideConnection(singletonComponent);
            // A new therapy-device repository and a sync scheduler fed by syncSourceProvider
            // complete the remote-control dependencies.
            DeviceSettings selroFenRepository = viewModelComponentImpl3.selroFenRepository();
            BackgroundSyncScheduler syncStatusUseCase = ViewModelComponentImpl.createSyncStatusUseCase(viewModelComponentImpl3);
            // remoteLogger and logger are both read from loggerProvider, at different points in
            // this case.
            Logger logger = singletonComponent.loggerProvider.get();
            return (T) new RemoteControlViewModel(application, humidifierLevelMaps, rampPressureUseCase, callbackRegistrationUseCase, modeMaps, callbackRemovalUseCase, raspDeviceUseCase, rampTimeMaps, blowerStateUseCase, heatedTemperatureMaps, convertValueUseCase,
                connection, selroFenRepository, syncStatusUseCase, logger);
          }
        case 34:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            DeviceSettings selroFenRepository = viewModelComponentImpl3.selroFenRepository();
            RemoteDevicesUseCase remoteDevicesUseCase = new RemoteDevicesUseCase(selroFenRepository);
            return (T) new RemoteDevicesViewModel(application, remoteDevicesUseCase);
          }
        case 35:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            AppPreferences preferences = singletonComponent.sharedPreferencesProvider.get();
            // Server selection needs only the application and preferences.
            return (T) new ServerSelectionViewModel(application, preferences);
          }
        case 36:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            Logger logger = singletonComponent.loggerProvider.get();
            ViewModelComponentImpl component = viewModelComponentImpl3;
            Context context = PlatformProviders.provideContext(component.singletonComponent.applicationModule);
            AppPreferences startupPreferences = component.singletonComponent.sharedPreferencesProvider.get();
            Logger startupLogger = component.singletonComponent.loggerProvider.get();
            RepositoryHolder holder = component.repositoryHolder();
            // AppMigrationUseCase takes the context, preferences, logger and a new
            // RepositoryHolder.
            AppMigrationUseCase startupUseCase = new AppMigrationUseCase(context, startupPreferences, startupLogger, holder);
            LoginUseCase loginUseCase = ViewModelComponentImpl.createLoginUseCase(viewModelComponentImpl3);
            // Throws NullPointerException if the component has no ViewModelLifecycle; the
            // lifecycle is not passed to the view model.
            Objects.requireNonNull(viewModelComponentImpl3.lifecycleHolder);
            // The startup checks begin with an empty list; CoachingItems adds the root checkers at
            // construction.
            ArrayList list = new ArrayList<>();
            CoachingItems startupChecks = new CoachingItems(list);
            AppPreferences preferences = singletonComponent.sharedPreferencesProvider.get();
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            // Constructor order: application, logger, migration use case, login use case, startup
            // checks, preferences, dispatcher.
            return (T) new SplashViewModel(application, logger, startupUseCase, loginUseCase, startupChecks, preferences, dispatcher);
          }
        case 37:
          // Built with no dependencies at all.
          return (T) new GalreRexViewModel();
        case 38:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            DeviceSettings selroFenRepository = viewModelComponentImpl3.selroFenRepository();
            DeviceListHelper selroFenUseCase = new DeviceListHelper(selroFenRepository);
            // Wraps a fresh selroFenRepository() in its use case. This is the same pattern as
            // the friendly-name view model, but shares no instance with it.
            return (T) new SelroFenViewModel(application, selroFenUseCase);
          }
        case 39:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            AppPreferences preferences = singletonComponent.sharedPreferencesProvider.get();
            ViewModelComponentImpl component = viewModelComponentImpl3;
            Objects.requireNonNull(component.codecUtils);
            RefreshTokenServiceProxy mapper = new RefreshTokenServiceProxy();
            AuthHeaderProvider authHeaders = AppComponent.provideAuthHeaderProvider(component.singletonComponent);
            // RefreshTokenRepository takes the service proxy and auth headers directly, with no
            // separate remote data source layer in this chain.
            RefreshTokenRepository repository = new RefreshTokenRepository(mapper, authHeaders);
            CodecUtils codec = new CodecUtils();
            RefreshTokenUseCase quariTorUseCase = new RefreshTokenUseCase(repository, codec);
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            // The therapy-report view model receives the refresh-token use case, held here as
            // quariTorUseCase.
            return (T) new TherapyReportViewModel(application, preferences, quariTorUseCase, dispatcher);
          }
        case 40:
          {
            Application application = AppModule.provideApplication(singletonComponent.applicationModule);
            AppPreferences preferences = singletonComponent.sharedPreferencesProvider.get();
            LearnUseCase learnUseCase = ViewModelComponentImpl.createLearnUseCase(viewModelComponentImpl3);
            // Troubleshoot matches the equipment case: preferences and a learn use case, no
            // dispatcher.
            return (T) new TroubleshootViewModel(application, preferences, learnUseCase);
          }
        case 41:
          {
            Logger logger = singletonComponent.loggerProvider.get();
            TaskDispatcher dispatcher = AppModule.provideDefaultDispatcher();
            // The user guide gets no application, only the logger and the dispatcher.
            return (T) new UserGuideViewModel(logger, dispatcher);
          }
        case 42:
          {
            AppPreferences preferences = singletonComponent.sharedPreferencesProvider.get();
            // The video list depends on preferences alone.
            return (T) new VideoListViewModel(preferences);
          }
        default:
          // Reached only for an id outside 0 to 42. The component constructor creates providers
          // for 0 to 42 only, so this throws only for a provider built elsewhere with another id.
          throw new AssertionError(id);
      }
    }

    public SwitchingProvider(AppComponent singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ViewModelComponentImpl viewModelComponentImpl3, int id) {
      this.singletonComponent = singletonComponent;
      this.viewModelComponentImpl3 = viewModelComponentImpl3;
      this.id = id;
    }
  }

  public static final class KeyHolder {
    public static final int key;

    static {
      key = 0;
    }
  }
}
