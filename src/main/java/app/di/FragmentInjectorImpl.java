/*
 * Fills the dependency fields of each app fragment, one override per fragment type, by assigning
 * directly into the fragment's public fields. Nearly every value comes from a provider on the
 * shared AppComponent: preferences, analytics tracker, logger, work manager and ixsaLio. Adapters
 * are built here with new, and some take the application context from
 * appComponent.applicationModule. Most methods first set preferencesHelper and
 * adobeAnalyticsInterface, then add fragment-specific adapters or a logger. Because every field is
 * a plain assignment, a fragment sees its dependencies only after its matching method has run, and
 * running it again replaces adapters with fresh instances.
 */
package app.di;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.coaching.CoachingPagerAdapter;
import app.coaching.FeedbackPagerAdapter;
import app.faq.FaqCategoryAdapter;
import app.equipment.EquipmentAdapter;
import app.goals.GoalsAdapter;
import app.ixsalio.BackgroundSyncScheduler;
import app.greetingcard.GreetingCardPagerAdapter;
import app.learn.apnea.ApneaRecyclerAdapter;
import app.mask.adapter.MaskAdapter;
import app.preferences.AppPreferences;
import app.profile.view.ProfileListAdapter;
import app.troubleshoot.TroubleshootAdapter;
import account.AccountListAdapter;
import dashboard.therapycard.TherapyCardAdapter;
import details.SelroFenDetailsAdapter;
import syvera.view.SyveRaPagerAdapter;
import feeds.FeedsAdapter;
import learn.apnea.adapter.ApneaRecyclerViewAdapter;
import logging.Logger;
import reminders.ui.ReminderListAdapter;
import com.philips.dreammapper.about.AboutFragment;
import com.philips.dreammapper.account.view.AccountFragment;
import com.philips.dreammapper.account.view.DeleteAccountConfirmFragment;
import com.philips.dreammapper.account.view.ValidateProviderFragment;
import com.philips.dreammapper.adddevice.view.AddDeviceFailureFragment;
import com.philips.dreammapper.adddevice.view.AddDeviceFragment;
import com.philips.dreammapper.adddevice.view.EnterDsnFragment;
import com.philips.dreammapper.bluetoothsetup.view.BluetoothFailureFragment;
import com.philips.dreammapper.bluetoothsetup.view.BluetoothPermissionInstructionFragment;
import com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment;
import com.philips.dreammapper.bluetoothsetup.view.BluetoothSuccessFragment;
import com.philips.dreammapper.changeemail.view.ChangeEmailFragment;
import com.philips.dreammapper.changepassword.view.ChangePasswordFragment;
import com.philips.dreammapper.changephone.view.ChangePhoneNumberFragment;
import com.philips.dreammapper.coaching.view.CoachingFragment;
import com.philips.dreammapper.coaching.view.FeelingsFragment;
import com.philips.dreammapper.coaching.view.HeartRiskFragment;
import com.philips.dreammapper.coaching.view.MotivationFragment;
import com.philips.dreammapper.consent.view.ConsentDialogFragment;
import com.philips.dreammapper.consent.view.ConsentFragment;
import com.philips.dreammapper.contactconsent.view.TellaRaFragment;
import com.philips.dreammapper.countryselection.view.CountrySelectionFragment;
import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;
import com.philips.dreammapper.dashboard.view.DashBoardFragment;
import com.philips.dreammapper.dashboard.view.TherapyCardFragment;
import com.philips.dreammapper.dashboard.view.detail.AHIDetailFragment;
import com.philips.dreammapper.dashboard.view.detail.DetailsAdapter;
import com.philips.dreammapper.dashboard.view.detail.MaskFitDetailFragment;
import com.philips.dreammapper.dashboard.view.detail.UsageDetailFragment;
import com.philips.dreammapper.feeds.view.FeedsFragment;
import com.philips.dreammapper.forgetpassword.view.ForgotPasswordFragment;
import com.philips.dreammapper.forgetpassword.view.ForgotPasswordStatusFragment;
import com.philips.dreammapper.forgetpassword.view.PasscodeEntryFragment;
import com.philips.dreammapper.forgetpassword.view.PasswordResetFragment;
import com.philips.dreammapper.forgotusername.view.ForgotUsernameFragment;
import com.philips.dreammapper.forgotusername.view.ForgotUsernamePasswordFragment;
import com.philips.dreammapper.goals.view.AchievementCardFragment;
import com.philips.dreammapper.goals.view.GoalsDetailFragment;
import com.philips.dreammapper.goals.view.GoalsFragment;
import com.philips.dreammapper.help.view.ContactErrorDialogFragment;
import com.philips.dreammapper.help.view.ContactFragment;
import com.philips.dreammapper.help.view.FaqFragment;
import com.philips.dreammapper.help.view.HelpFragment;
import com.philips.dreammapper.learn.view.LearnFragment;
import com.philips.dreammapper.learn.view.apnea.ApneaFragment;
import com.philips.dreammapper.learn.view.equipment.EquipmentFragment;
import com.philips.dreammapper.learn.view.galreRex.GalreRexFragment;
import com.philips.dreammapper.learn.view.troubleshoot.TroubleshootingFragment;
import com.philips.dreammapper.learn.view.userguid.UserGuideFragment;
import com.philips.dreammapper.learn.view.videoDetail.VideoDetailFragment;
import com.philips.dreammapper.learn.view.videoDetail.VideoDetailFragmentDF;
import com.philips.dreammapper.learn.view.videolist.VideoListFragment;
import com.philips.dreammapper.login.view.LoginFragment;
import com.philips.dreammapper.main.view.BaseDF;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.manualsync.ProgressDialogFragment;
import com.philips.dreammapper.mask.view.MaskModelFragment;
import com.philips.dreammapper.mask.view.MaskSelectedFragment;
import com.philips.dreammapper.mask.view.MaskTypeFragment;
import com.philips.dreammapper.profile.view.ProfileFragment;
import com.philips.dreammapper.registration.view.BarcodeCameraScannerFragment;
import com.philips.dreammapper.registration.view.CreateAccountFragment;
import com.philips.dreammapper.registration.view.CreatePasswordFragment;
import com.philips.dreammapper.registration.view.SyveRaDialogFragment;
import com.philips.dreammapper.registration.view.ErrorDialogFragment;
import com.philips.dreammapper.reminders.view.RemindersFragment;
import com.philips.dreammapper.remote.view.RemoteConnectionFailureFragment;
import com.philips.dreammapper.remote.view.RemoteControlHomeFragment;
import com.philips.dreammapper.remote.view.RemoteDevicesFragment;
import com.philips.dreammapper.serverselection.view.ServerSelectionFragment;
import com.philips.dreammapper.splash.view.SplashFragment;
import com.philips.dreammapper.selrofen.view.DeviceFriendlyNameFragment;
import com.philips.dreammapper.selrofen.view.SelroFenDetailFragment;
import com.philips.dreammapper.selrofen.view.SelroFenFragment;
import com.philips.dreammapper.selrofen.view.SelroFenFriendlyNameEditFragment;
import com.philips.dreammapper.selrofen.view.SelroFenInstructionsFragment;
import com.philips.dreammapper.quaritor.view.PDFViewerFragment;
import com.philips.dreammapper.therapyreport.view.QuariTorDateSelectionFragment;
import com.philips.dreammapper.therapyreport.view.QuariTorFragment;

/**
 * Overrides the per-fragment injection methods of FragmentComponentBase. Fields that a fragment
 * declares but its method here does not assign are left exactly as the fragment had them. Several
 * method names are overloaded across fragment types, and Java picks among them at compile time
 * from the argument's declared type.
 */
public final class FragmentInjectorImpl extends FragmentComponentBase {
  /**
   * Final and set during construction, so it always refers to this same instance.
   */
  public final FragmentInjectorImpl self = this;

  /**
   * Source of every provider read in this class, and of applicationModule, which supplies the
   * application context to adapters.
   */
  public final AppComponent appComponent;
  public final ActivityRetainedComponentImpl activityModule;
  /**
   * Used only to answer getHiltInternalFactoryFactory, so view-model factory lookups from
   * fragments go through the host activity's component.
   */
  public final ActivityComponentImpl activityComponent;

  /**
   * Only stores references; no provider is called here, so every get() happens later inside an
   * injection method, at the time that method runs.
   */
  public FragmentInjectorImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityModule,
      ActivityComponentImpl activityComponent, Fragment fragment) {
    this.appComponent = appComponent;
    this.activityModule = activityModule;
    this.activityComponent = activityComponent;
  }

  /**
   * Pure delegation: the result is whatever the activity component's factory factory is.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityComponent.getHiltInternalFactoryFactory();
  }

  /**
   * Baseline pattern copied by most methods below: preferencesHelper comes from
   * provideSharedPreferencesProvider and adobeAnalyticsInterface from
   * provideAnalyticsTrackerProvider, each through its own get() call made when the method runs.
   */
  @Override
  public void injectAboutFragment(AboutFragment aboutFragment) {
    aboutFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    aboutFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Besides the baseline fields, builds a new no-argument AccountListAdapter on every call, so
   * re-injecting the same fragment swaps in a fresh adapter.
   */
  @Override
  public void onAccountBound(AccountFragment accountFragment) {
    accountFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    accountFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    accountFragment.adapter = new AccountListAdapter();
  }

  /**
   * Despite its name, this reacts to no request; it only assigns the two baseline fields.
   */
  @Override
  public void onDeleteAccountRequested(
      DeleteAccountConfirmFragment deleteAccountConfirmFragment) {
    deleteAccountConfirmFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    deleteAccountConfirmFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Despite its name, no provider validation happens here; only the two baseline fields are set.
   */
  @Override
  public void onValidateProvider(ValidateProviderFragment validateProviderFragment) {
    validateProviderFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    validateProviderFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  @Override
  public void injectAddDeviceFailureFragment(AddDeviceFailureFragment addDeviceFailureFragment) {
    addDeviceFailureFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    addDeviceFailureFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  @Override
  public void injectAddDeviceFragment(AddDeviceFragment addDeviceFragment) {
    addDeviceFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    addDeviceFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  @Override
  public void injectEnterDsnFragment(EnterDsnFragment enterDsnFragment) {
    enterDsnFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    enterDsnFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Handles no failure; it sets the two baseline fields like the plain inject methods.
   */
  @Override
  public void onBluetoothFailure(BluetoothFailureFragment bluetoothFailureFragment) {
    bluetoothFailureFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    bluetoothFailureFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Shows nothing; it is a field injector for the permission-instruction fragment with only the
   * baseline fields.
   */
  @Override
  public void showInstruction(
      BluetoothPermissionInstructionFragment bluetoothPermissionInstructionFragment) {
    bluetoothPermissionInstructionFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    bluetoothPermissionInstructionFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Overloaded with the ChangeEmailFragment version below; the call
   * injector.bindFragment(bluetoothSetupFragment) resolves here from the argument's declared type.
   */
  @Override
  public void bindFragment(BluetoothSetupFragment bluetoothSetupFragment) {
    bluetoothSetupFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    bluetoothSetupFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Performs no navigation. Besides the baseline fields, it gives the fragment a new
   * BackgroundSyncScheduler as helper.
   */
  @Override
  public void navigateTo(BluetoothSuccessFragment bluetoothSuccessFragment) {
    bluetoothSuccessFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    bluetoothSuccessFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    // The scheduler gets its own work manager and preferences values through separate get() calls,
    // not the preferencesHelper assigned two lines above.
    bluetoothSuccessFragment.helper = new BackgroundSyncScheduler(appComponent.workManagerProvider.get(), appComponent.provideSharedPreferencesProvider.get());
  }

  /**
   * Second bindFragment overload; a ChangeEmailFragment argument lands here rather than in the
   * Bluetooth setup version.
   */
  @Override
  public void bindFragment(ChangeEmailFragment changeEmailFragment) {
    changeEmailFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    changeEmailFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Overloaded with bind(TroubleshootingFragment); this one sets only the baseline fields.
   */
  @Override
  public void bind(ChangePasswordFragment changePasswordFragment) {
    changePasswordFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    changePasswordFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  @Override
  public void injectChangePhoneNumberFragment(ChangePhoneNumberFragment changePhoneNumberFragment) {
    changePhoneNumberFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    changePhoneNumberFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Handles no coaching logic; it sets the two baseline fields only.
   */
  @Override
  public void handleCoaching(CoachingFragment coachingFragment) {
    coachingFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    coachingFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * The adapter comes from provideCoachingHelper, which builds a new CoachingPagerAdapter on each
   * call, so this fragment and HeartRiskFragment never share one.
   */
  @Override
  public void injectFeelingsFragment(FeelingsFragment feelingsFragment) {
    feelingsFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    feelingsFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    feelingsFragment.feelingsAdapter = provideCoachingHelper();
  }

  /**
   * Same wiring as FeelingsFragment, but the helper's result goes into heartRiskAdapter.
   */
  @Override
  public void injectHeartRiskFragment(HeartRiskFragment heartRiskFragment) {
    heartRiskFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    heartRiskFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    heartRiskFragment.heartRiskAdapter = provideCoachingHelper();
  }

  /**
   * Unlike the other two coaching fragments, the motivation adapter is a FeedbackPagerAdapter
   * built inline rather than through provideCoachingHelper, and it takes only a context, with no
   * preferences.
   */
  @Override
  public void injectMotivationFragment(MotivationFragment motivationFragment) {
    motivationFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    motivationFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    // The context comes from dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule), not from the fragment being
    // injected. The adapter is therefore never built around this fragment.
    motivationFragment.motivationAdapter = new FeedbackPagerAdapter(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule));
  }

  /**
   * Both preferencesHelper and sharedPreferencesHelper are filled from
   * provideSharedPreferencesProvider, each through its own get() call.
   */
  @Override
  public void onConsentFragment(ConsentFragment consentFragment) {
    consentFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    consentFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    consentFragment.sharedPreferencesHelper = appComponent.provideSharedPreferencesProvider.get();
  }

  /**
   * Receives only sharedPreferencesHelper; no analytics field and no preferencesHelper are
   * assigned for this dialog.
   */
  @Override
  public void onConsentDialog(ConsentDialogFragment consentDialogFragment) {
    consentDialogFragment.sharedPreferencesHelper = appComponent.provideSharedPreferencesProvider.get();
  }

  /**
   * Overloaded with attachFragment(VideoDetailFragmentDF); this version sets the two baseline
   * fields.
   */
  @Override
  public void attachFragment(TellaRaFragment tellaRaFragment) {
    tellaRaFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    tellaRaFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * One of three inject overloads (with UserGuideFragment and RemindersFragment). Like
   * ConsentFragment, it fills both preference fields from the same provider.
   */
  @Override
  public void inject(CountrySelectionFragment countrySelectionFragment) {
    countrySelectionFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    countrySelectionFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    countrySelectionFragment.sharedPreferencesHelper = appComponent.provideSharedPreferencesProvider.get();
  }

  @Override
  public void injectCreateAccountFragment(CreateAccountFragment createAccountFragment) {
    createAccountFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    createAccountFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Does no camera work; it assigns the same three fields as ConsentFragment.
   */
  @Override
  public void bindCamera(
      BarcodeCameraScannerFragment barcodeCameraScannerFragment) {
    barcodeCameraScannerFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    barcodeCameraScannerFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    barcodeCameraScannerFragment.sharedPreferencesHelper = appComponent.provideSharedPreferencesProvider.get();
  }

  @Override
  public void injectCreatePasswordFragment(CreatePasswordFragment createPasswordFragment) {
    createPasswordFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    createPasswordFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Gets only its adapter, built on the application context; no preferences or analytics fields
   * are set.
   */
  @Override
  public void injectSyveRaDialogFragment(SyveRaDialogFragment syveRaDialogFragment) {
    syveRaDialogFragment.adapter = new SyveRaPagerAdapter(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule));
  }

  /**
   * Has an empty body, so injecting an ErrorDialogFragment changes none of its fields.
   */
  @Override
  public void injectErrorDialogFragment(ErrorDialogFragment errorDialogFragment) {
  }

  /**
   * First of three onFragmentReady overloads (with LearnFragment and GalreRexFragment); the
   * dashboard container receives only the two baseline fields.
   */
  @Override
  public void onFragmentReady(
      DashBoardContainerFragment dashBoardContainerFragment) {
    dashBoardContainerFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    dashBoardContainerFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    AppPreferences preferences = appComponent.provideSharedPreferencesProvider.get();
    Logger logger = appComponent.loggerProvider.get();
  }

  /**
   * Builds a GreetingCardPagerAdapter and finishes configuring it before storing it, then adds a
   * logger.
   */
  @Override
  public void bindDashboard(DashBoardFragment dashBoardFragment) {
    dashBoardFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    dashBoardFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    // The application context, not the fragment, so the context the adapter receives outlives any
    // single fragment or activity.
    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule);
    GreetingCardPagerAdapter greetingCardAdapter = new GreetingCardPagerAdapter(context);
    // Set before the adapter is stored on the fragment, so the fragment never sees an adapter
    // without its analytics field.
    greetingCardAdapter.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    dashBoardFragment.greetingCardAdapter = greetingCardAdapter;
    dashBoardFragment.logger = appComponent.loggerProvider.get();
  }

  @Override
  public void bindTherapyCard(TherapyCardFragment therapyCardFragment) {
    therapyCardFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    therapyCardFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    // The adapter gets its own preferences and analytics values through separate get() calls,
    // rather than reusing the fields just assigned to the fragment.
    therapyCardFragment.therapyCardAdapter = new TherapyCardAdapter(appComponent.provideSharedPreferencesProvider.get(), appComponent.provideAnalyticsTrackerProvider.get());
    // patientSummaryMapper is filled from ixsaLioProvider. The three detail fragments below
    // use the same provider, so a type change there touches all four.
    therapyCardFragment.patientSummaryMapper = appComponent.ixsaLioProvider.get();
  }

  /**
   * Sets no preferencesHelper. patientSummaryMapper comes from ixsaLioProvider, and a new
   * DetailsAdapter is stored under the field named presenter.
   */
  @Override
  public void injectAHIDetailFragment(AHIDetailFragment aHIDetailFragment) {
    aHIDetailFragment.patientSummaryMapper = appComponent.ixsaLioProvider.get();
    aHIDetailFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    AppPreferences preferences = appComponent.provideSharedPreferencesProvider.get();
    aHIDetailFragment.presenter = new DetailsAdapter();
  }

  /**
   * Same wiring as AHIDetailFragment, with the DetailsAdapter stored under presenter.
   */
  @Override
  public void injectMaskFitDetailFragment(MaskFitDetailFragment maskFitDetailFragment) {
    maskFitDetailFragment.patientSummaryMapper = appComponent.ixsaLioProvider.get();
    maskFitDetailFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    AppPreferences preferences = appComponent.provideSharedPreferencesProvider.get();
    maskFitDetailFragment.presenter = new DetailsAdapter();
  }

  /**
   * Same wiring as the other two detail fragments, but the DetailsAdapter is stored under adapter
   * instead of presenter.
   */
  @Override
  public void injectUsageDetailFragment(UsageDetailFragment usageDetailFragment) {
    usageDetailFragment.patientSummaryMapper = appComponent.ixsaLioProvider.get();
    usageDetailFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    AppPreferences preferences = appComponent.provideSharedPreferencesProvider.get();
    usageDetailFragment.adapter = new DetailsAdapter();
  }

  /**
   * Follows the same order as the dashboard greeting card: the adapter is built, given its own
   * analytics value, and only then stored on the fragment.
   */
  @Override
  public void bindFeeds(FeedsFragment feedsFragment) {
    feedsFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    feedsFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    FeedsAdapter feedsAdapter = new FeedsAdapter();
    feedsAdapter.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    feedsFragment.feedsAdapter = feedsAdapter;
  }

  /**
   * Opens nothing; it assigns the two baseline fields.
   */
  @Override
  public void openForgotPassword(ForgotPasswordFragment forgotPasswordFragment) {
    forgotPasswordFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    forgotPasswordFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Opens nothing; it assigns the two baseline fields.
   */
  @Override
  public void openPasswordStatus(
      ForgotPasswordStatusFragment forgotPasswordStatusFragment) {
    forgotPasswordStatusFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    forgotPasswordStatusFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Overloaded with the ForgotUsernamePasswordFragment version;
   * injector.visit(forgotUsernameFragment) resolves here from the argument's declared type.
   */
  @Override
  public void visit(ForgotUsernameFragment forgotUsernameFragment) {
    forgotUsernameFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    forgotUsernameFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  @Override
  public void visit(
      ForgotUsernamePasswordFragment forgotUsernamePasswordFragment) {
    forgotUsernamePasswordFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    forgotUsernamePasswordFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Shows no card; it sets the two baseline fields.
   */
  @Override
  public void showAchievementCard(AchievementCardFragment achievementCardFragment) {
    achievementCardFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    achievementCardFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Handles no event; it sets the two baseline fields.
   */
  @Override
  public void onGoalsDetailEvent(GoalsDetailFragment goalsDetailFragment) {
    goalsDetailFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    goalsDetailFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Handles no event; along with the baseline fields it builds a new GoalsAdapter each call.
   */
  @Override
  public void onGoalsEvent(GoalsFragment goalsFragment) {
    goalsFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    goalsFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    // GoalsAdapter is built from provideAnalyticsTrackerProvider, the same provider that fills the
    // fragment's adobeAnalyticsInterface.
    goalsFragment.adapter = new GoalsAdapter(appComponent.provideAnalyticsTrackerProvider.get());
  }

  @Override
  public void showContactErrorDialog(
      ContactErrorDialogFragment contactErrorDialogFragment) {
    // Do nothing. This injector is empty.
  }

  /**
   * Baseline fields only.
   */
  @Override
  public void onContactReady(ContactFragment contactFragment) {
    contactFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    contactFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * The FAQ adapter is built from the application context and its own preferences get() call.
   */
  @Override
  public void onFaqReady(FaqFragment faqFragment) {
    faqFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    faqFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    faqFragment.adapter = new FaqCategoryAdapter(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule), appComponent.provideSharedPreferencesProvider.get());
  }

  @Override
  public void onHelpReady(HelpFragment helpFragment) {
    helpFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    helpFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Uses ApneaRecyclerViewAdapter from learn.apnea.adapter. VideoListFragment below uses
   * ApneaRecyclerAdapter from app.learn.apnea instead, a different class with a near-identical
   * name, so check the import when changing either.
   */
  @Override
  public void accept(ApneaFragment apneaFragment) {
    apneaFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    apneaFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    apneaFragment.adapterApneaVideoList = new ApneaRecyclerViewAdapter(appComponent.provideSharedPreferencesProvider.get());
    Logger logger = appComponent.loggerProvider.get();
  }

  /**
   * EquipmentAdapter takes a preferences value from its own get() call, separate from the
   * fragment's preferencesHelper.
   */
  @Override
  public void onEquipmentEvent(EquipmentFragment equipmentFragment) {
    equipmentFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    equipmentFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    Logger logger = appComponent.loggerProvider.get();
    equipmentFragment.equipmentAdapter = new EquipmentAdapter(appComponent.provideSharedPreferencesProvider.get());
  }

  /**
   * onFragmentReady overload for LearnFragment, baseline fields only.
   */
  @Override
  public void onFragmentReady(LearnFragment learnFragment) {
    learnFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    learnFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * onFragmentReady overload for GalreRexFragment; besides the baseline fields it stores a logger.
   */
  @Override
  public void onFragmentReady(GalreRexFragment galreRexFragment) {
    galreRexFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    galreRexFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    galreRexFragment.logger = appComponent.loggerProvider.get();
  }

  /**
   * Second bind overload; it adds a new no-argument TroubleshootAdapter.
   */
  @Override
  public void bind(TroubleshootingFragment troubleshootingFragment) {
    troubleshootingFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    troubleshootingFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    troubleshootingFragment.adapterTroubleShoot = new TroubleshootAdapter();
    Logger logger = appComponent.loggerProvider.get();
  }

  /**
   * inject overload for UserGuideFragment; besides the baseline fields it stores a logger.
   */
  @Override
  public void inject(UserGuideFragment userGuideFragment) {
    userGuideFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    userGuideFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    userGuideFragment.logger = appComponent.loggerProvider.get();
  }

  /**
   * Fills preferencesHelper and sharedPreferencesHelper through two separate get() calls on the
   * same provider, plus analytics.
   */
  @Override
  public void onFragmentAttached(VideoDetailFragment videoDetailFragment) {
    videoDetailFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    videoDetailFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    videoDetailFragment.sharedPreferencesHelper = appComponent.provideSharedPreferencesProvider.get();
  }

  /**
   * Its adapter is ApneaRecyclerAdapter, not the ApneaRecyclerViewAdapter that ApneaFragment
   * receives, and it also gets a logger.
   */
  @Override
  public void attachVideoList(VideoListFragment videoListFragment) {
    videoListFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    videoListFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    videoListFragment.adapterVideoList = new ApneaRecyclerAdapter(appComponent.provideSharedPreferencesProvider.get());
    videoListFragment.logger = appComponent.loggerProvider.get();
  }

  /**
   * Baseline fields only.
   */
  @Override
  public void onLoginReady(LoginFragment loginFragment) {
    loginFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    loginFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  @Override
  public void onBaseDialog(BaseDF baseDF) {
    AppPreferences preferences = appComponent.provideSharedPreferencesProvider.get();
  }

  /**
   * Assigns the same two baseline fields that most concrete fragment methods here also set.
   */
  @Override
  public void onBaseFragment(BaseFragment baseFragment) {
    baseFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    baseFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  @Override
  public void onProgressDialog(ProgressDialogFragment progressDialogFragment) {
    // progressHandler is filled from provideAnalyticsTrackerProvider, the provider used elsewhere
    // for adobeAnalyticsInterface.
    progressDialogFragment.progressHandler = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Gets a MaskAdapter from provideMaskHelper and a third preferences value as helper; the three
   * preferences-typed values each come from their own get() call.
   */
  @Override
  public void handleMaskModelFragment(MaskModelFragment maskModelFragment) {
    maskModelFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    maskModelFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    maskModelFragment.maskTypeAdapter = provideMaskHelper();
    maskModelFragment.helper = appComponent.provideSharedPreferencesProvider.get();
  }

  @Override
  public void handleMaskSelectedFragment(MaskSelectedFragment maskSelectedFragment) {
    maskSelectedFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    maskSelectedFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Also uses provideMaskHelper, so its MaskAdapter is a separate instance from the one
   * MaskModelFragment receives.
   */
  @Override
  public void handleMaskTypeFragment(MaskTypeFragment maskTypeFragment) {
    maskTypeFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    maskTypeFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    maskTypeFragment.maskTypeAdapter = provideMaskHelper();
  }

  @Override
  public void openPasscodeEntry(PasscodeEntryFragment passcodeEntryFragment) {
    passcodeEntryFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    passcodeEntryFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Only the two baseline fields reach the fragment.
   */
  @Override
  public void openPasswordReset(PasswordResetFragment passwordResetFragment) {
    passwordResetFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    passwordResetFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    AppPreferences preferences = appComponent.provideSharedPreferencesProvider.get();
  }

  /**
   * Besides the baseline fields it stores a logger.
   */
  @Override
  public void injectPDFViewerFragment(PDFViewerFragment pDFViewerFragment) {
    pDFViewerFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    pDFViewerFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    pDFViewerFragment.logger = appComponent.loggerProvider.get();
  }

  @Override
  public void injectQuariTorDateSelectionFragment(
      QuariTorDateSelectionFragment quariTorDateSelectionFragment) {
    quariTorDateSelectionFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    quariTorDateSelectionFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  @Override
  public void injectQuariTorFragment(QuariTorFragment quariTorFragment) {
    quariTorFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    quariTorFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Adds a logger and a new no-argument ProfileListAdapter.
   */
  @Override
  public void bindProfileFragment(ProfileFragment profileFragment) {
    profileFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    profileFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    // mHelper and preferencesHelper both come from provideSharedPreferencesProvider, each through
    // its own get() call.
    profileFragment.mHelper = appComponent.provideSharedPreferencesProvider.get();
    profileFragment.logger = appComponent.loggerProvider.get();
    profileFragment.profileListAdapter = new ProfileListAdapter();
  }

  /**
   * Third inject overload; the reminder adapter is built from the application context and its own
   * preferences get() call.
   */
  @Override
  public void inject(RemindersFragment remindersFragment) {
    remindersFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    remindersFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    remindersFragment.remindersAdapter = new ReminderListAdapter(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule), appComponent.provideSharedPreferencesProvider.get());
  }

  /**
   * Visits nothing; it assigns the baseline fields and the details adapter.
   */
  @Override
  public void visitHome(RemoteControlHomeFragment remoteControlHomeFragment) {
    remoteControlHomeFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    remoteControlHomeFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    // RemoteControlHomeFragment and SelroFenDetailFragment each get a new
    // SelroFenDetailsAdapter. They store it under detailsAdapter and bluetoothStatus
    // respectively.
    remoteControlHomeFragment.detailsAdapter = new SelroFenDetailsAdapter();
    Logger logger = appComponent.loggerProvider.get();
  }

  /**
   * Baseline fields only.
   */
  @Override
  public void visitConnectionFailure(
      RemoteConnectionFailureFragment remoteConnectionFailureFragment) {
    remoteConnectionFailureFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    remoteConnectionFailureFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Baseline fields only.
   */
  @Override
  public void visitDevices(RemoteDevicesFragment remoteDevicesFragment) {
    remoteDevicesFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    remoteDevicesFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Only the two baseline fields reach the fragment.
   */
  @Override
  public void injectServerSelectionFragment(ServerSelectionFragment serverSelectionFragment) {
    serverSelectionFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    serverSelectionFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    Logger logger = appComponent.loggerProvider.get();
  }

  /**
   * Only the two baseline fields reach the fragment.
   */
  @Override
  public void bindSplash(SplashFragment splashFragment) {
    splashFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    splashFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    Logger logger = appComponent.loggerProvider.get();
  }

  /**
   * Baseline fields only.
   */
  @Override
  public void handleDeviceFriendlyNameFragment(
      DeviceFriendlyNameFragment deviceFriendlyNameFragment) {
    deviceFriendlyNameFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    deviceFriendlyNameFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  @Override
  public void onDetailFragmentReady(
      SelroFenDetailFragment selroFenDetailFragment) {
    selroFenDetailFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    selroFenDetailFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
    selroFenDetailFragment.bluetoothStatus = new SelroFenDetailsAdapter();
    // pairingListener is filled from loggerProvider, the provider other methods use for their
    // logger fields.
    selroFenDetailFragment.pairingListener = appComponent.loggerProvider.get();
  }

  /**
   * Despite the name, this is a field injector for SelroFenFragment with only the baseline fields.
   */
  @Override
  public void onTherapyFragmentReady(SelroFenFragment selroFenFragment) {
    selroFenFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    selroFenFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  @Override
  public void handleFriendlyNameEditFragment(
      SelroFenFriendlyNameEditFragment selroFenFriendlyNameEditFragment) {
    selroFenFriendlyNameEditFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    selroFenFriendlyNameEditFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  @Override
  public void handleTherapyInstructionsFragment(
      SelroFenInstructionsFragment selroFenInstructionsFragment) {
    selroFenInstructionsFragment.preferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    selroFenInstructionsFragment.adobeAnalyticsInterface = appComponent.provideAnalyticsTrackerProvider.get();
  }

  /**
   * Second attachFragment overload. It sets neither preferencesHelper nor adobeAnalyticsInterface,
   * only sharedPreferencesHelper and logger.
   */
  @Override
  public void attachFragment(VideoDetailFragmentDF videoDetailFragmentDF) {
    AppPreferences preferences = appComponent.provideSharedPreferencesProvider.get();
    videoDetailFragmentDF.sharedPreferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    videoDetailFragmentDF.logger = appComponent.loggerProvider.get();
  }

  /**
   * Public so callers outside the injection methods can reach it. Each call builds a new
   * CoachingPagerAdapter from the application context and a fresh preferences get().
   * FeelingsFragment and HeartRiskFragment therefore each receive their own instance.
   */
  public final CoachingPagerAdapter provideCoachingHelper() {
    return new CoachingPagerAdapter(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule), appComponent.provideSharedPreferencesProvider.get());
  }

  /**
   * Builds a new MaskAdapter on every call from the application context and a fresh preferences
   * get(). MaskModelFragment and MaskTypeFragment each get a distinct instance.
   */
  public final MaskAdapter provideMaskHelper() {
    return new MaskAdapter(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule), appComponent.provideSharedPreferencesProvider.get());
  }
}
