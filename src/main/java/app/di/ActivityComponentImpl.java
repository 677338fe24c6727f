/*
 * Activity-level dependency component. It injects the main activity's fields, hands out builders
 * for view and fragment components, and supplies the factory that names the view models that can
 * be created. It keeps the singleton and activity-retained components and passes them, with
 * itself, to every child builder, so each child component reaches the same parents.
 * getHiltInternalFactoryFactory builds a fixed set of 43 view-model class names and pairs it with
 * a new view-model component builder.
 */
package app.di;

import android.app.Activity;

import com.philips.dreammapper.main.view.AppMainActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import app.data.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ActivityComponentImpl extends ActivityComponentBase {
    public final AppComponent singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Alias of this, set by its initializer before the constructor body runs. It is handed to
     * child builders so they link back to this activity component.
     */
    public final ActivityComponentImpl self = this;

    public ActivityComponentImpl(
            AppComponent singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            Activity activityParam) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Each call rebuilds the name set and creates a new ViewModelComponentBuilderImpl over the
     * singleton and retained components, with null as its third argument.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // 43 is both the number of names put below and the map capacity; checkNonNegative only
        // rejects a negative size. Given 43, a HashMap rounds its table to 64 buckets with a
        // resize threshold of 48, so filling it with 43 entries never rehashes.
        Preconditions.checkNonNegative(43, "expectedSize");
        // Class names of the view models this component can create
        Map<String, Boolean> builder = new LinkedHashMap<>(43);
        int index = Indices.INDEX;
        Boolean present = Boolean.TRUE;
        // Every value is TRUE and only the keys are used. Each name must match a key in
        // ViewModelComponentImpl.getHiltViewModelMap, or the factory and the provider map disagree
        // about that view model.
        builder.put("com.philips.dreammapper.account.viewmodel.AccountViewModel", present);
        builder.put("com.philips.dreammapper.adddevice.viewmodel.AddDeviceViewModel", present);
        builder.put("com.philips.dreammapper.learn.viewmodel.ApneaViewModel", present);
        builder.put("com.philips.dreammapper.main.viewmodel.AppMainViewModel", present);
        builder.put("com.philips.dreammapper.bluetoothsetup.viewmodel.BluetoothSetupViewModel", present);
        builder.put("com.philips.dreammapper.changeemail.viewmodel.ChangeEmailViewModel", present);
        builder.put("com.philips.dreammapper.changepassword.viewmodel.ChangePasswordViewModel", present);
        builder.put("com.philips.dreammapper.changephone.viewmodel.ChangePhoneNumberViewModel", present);
        builder.put("com.philips.dreammapper.consent.viewmodel.ConsentViewModel", present);
        builder.put("com.philips.dreammapper.contactconsent.viewmodel.ContactConsentViewModel", present);
        builder.put("com.philips.dreammapper.help.viewmodel.ContactViewModel", present);
        builder.put("com.philips.dreammapper.countryselection.viewmodel.CountrySelectionViewModel", present);
        builder.put("com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel", present);
        builder.put("com.philips.dreammapper.dashboard.viewmodel.DashBoardFragmentViewModel", present);
        builder.put("com.philips.dreammapper.dashboard.viewmodel.DetailScreenViewModel", present);
        builder.put("com.philips.dreammapper.selrofen.viewmodel.DeviceFriendlyNameViewModel", present);
        builder.put("com.philips.dreammapper.learn.viewmodel.EquipmentViewModel", present);
        builder.put("com.philips.dreammapper.help.viewmodel.FaqViewModel", present);
        builder.put("com.philips.dreammapper.feeds.viewmodel.FeedsViewModel", present);
        builder.put("com.philips.dreammapper.coaching.viewmodel.FeelingsViewModel", present);
        builder.put("com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel", present);
        builder.put("com.philips.dreammapper.forgotusername.viewmodel.ForgotUsernameViewModel", present);
        builder.put("com.philips.dreammapper.goals.viewmodel.GoalsViewModel", present);
        builder.put("com.philips.dreammapper.coaching.viewmodel.HeartRiskViewModel", present);
        builder.put("com.philips.dreammapper.learn.viewmodel.LearnViewModel", present);
        builder.put("com.philips.dreammapper.login.viewmodel.LoginViewModel", present);
        builder.put("com.philips.dreammapper.manualsync.ManualSyncViewModel", present);
        builder.put("com.philips.dreammapper.mask.viewmodel.MaskViewModel", present);
        builder.put("com.philips.dreammapper.coaching.viewmodel.MotivationViewModel", present);
        builder.put("com.philips.dreammapper.common.pdf.PdfViewerViewModel", present);
        builder.put("com.philips.dreammapper.profile.viewmodel.ProfileViewModel", present);
        builder.put("com.philips.dreammapper.registration.viewmodel.RegisterViewModel", present);
        builder.put("com.philips.dreammapper.reminders.viewmodel.RemindersViewModel", present);
        builder.put("com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel", present);
        builder.put("com.philips.dreammapper.remote.viewmodel.RemoteDevicesViewModel", present);
        builder.put("com.philips.dreammapper.serverselection.viewmodel.ServerSelectionViewModel", present);
        builder.put("com.philips.dreammapper.splash.viewmodel.SplashViewModel", present);
        builder.put("com.philips.dreammapper.learn.viewmodel.GalreRexViewModel", present);
        builder.put("com.philips.dreammapper.selrofen.viewmodel.SelroFenViewModel", present);
        builder.put("com.philips.dreammapper.therapyreport.viewmodel.TherapyReportViewModel", present);
        builder.put("com.philips.dreammapper.learn.viewmodel.TroubleshootViewModel", present);
        builder.put("com.philips.dreammapper.learn.viewmodel.UserGuideViewModel", present);
        builder.put("com.philips.dreammapper.learn.viewmodel.VideoListViewModel", present);
        // The key set of an unmodifiable map is itself read-only, so the factory cannot add or
        // remove names.
        Map<String, Boolean> keys = Collections.unmodifiableMap(builder);
        Set<String> keyMap = keys.keySet();
        // Every view-model component built from this builder reuses the same singleton and
        // retained components that this activity component holds.
        ViewModelComponentBuilderImpl viewModelComponentBuilder =
                new ViewModelComponentBuilderImpl(singletonComponent, this.activityRetainedComponent, null);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, viewModelComponentBuilder);
    }

    /**
     * Field injection for AppMainActivity. Both fields are read from singleton providers at the
     * moment this runs, so they hold whatever those providers return then.
     */
    @Override
    public void onMainActivity(AppMainActivity activity) {
        activity.prefHelper = singletonComponent.sharedPreferencesProvider.get();
        activity.adobeAnalyticsInterface = singletonComponent.analyticsTrackerProvider.get();
    }

    /**
     * Returns a new builder on each call. It passes this component as the parent activity
     * component and null as the last argument.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilderImpl(singletonComponent, activityRetainedComponent, self, null);
    }

    /**
     * Same as viewComponentBuilder: a new builder per call, with self as the parent and null as
     * the last argument.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilderImpl(singletonComponent, activityRetainedComponent, self, null);
    }

    public static final class Indices {
        public static final int INDEX = 0;
    }
}
