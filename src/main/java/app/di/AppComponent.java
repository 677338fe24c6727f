/*
 * Builds and holds the application-wide object graph. The constructor keeps the modules, and
 * initialize creates one lazy provider per binding; each is a SwitchingProvider whose numeric id
 * picks what its get() builds, and DoubleCheck or SingleCheck wrappers then cache the result. Data
 * runs from the encrypted preferences to the database key, then to the SQLCipher-backed Room
 * database, its DAOs, the sync repository and the background sync use case. The worker factory
 * registered in injectApplication turns that use case into a worker. Child service and
 * activity-retained builders receive this component through self, so they reach the same cached
 * singletons.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import androidx.compose.ui.platform.AuthHeaderProvider;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.daead.DeterministicAeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import analytics.AdobeAnalyticsTracker;
import analytics.AnalyticsTracker;
import tokens.AppAnalyticsTracker;

import app.ble.command.SetClockTimeCommand;
import app.ble.command.SoftwareVersionCommand;
import app.ble.command.ModelNumberCommand;
import app.ble.command.SerialNumberCommand;
import app.ble.command.StatusCodes;
import app.ble.command.TransferSession;
import app.ixsalio.NtpClient;
import app.cylenia.BackgroundSyncUseCase;
import app.cylenia.RaspBackgroundSyncUseCase;
import app.devices.DeviceBatchDao;
import app.devices.SessionDao;
import app.modules.DataModule;
import app.network.NetworkModule;
import app.preferences.AppPreferences;
import app.summary.card.SummaryCardBuilder;
import app.sync.MaxSessionIdDelegate;
import app.sync.UploadTherapyDataDelegate;
import app.sync.IxsaLioStateMachine;
import app.tasks.SessionStore;

import pridarex.IxsaLioLocalDataSource;
import pridarex.SyncApiHolder;

import ixsalio.IxsaLioRepositoryImpl;
import ixsalio.TherapySyncRepository;

import com.philips.dreammapper.ixsalio.domain.BackgroundSyncWorker;
import com.philips.dreammapper.data.database.DreamMapperRoomDatabase;
import com.philips.dreammapper.main.DreamMapperApplication;

import connection.BaseConnection;
import connection.BTBaseConnectionImpl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.crypto.KeyGenerator;

import logging.Logger;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The four non-DAO provide methods construct new objects on every call; sharing comes from the
 * provider fields, whose cached preferences, logger and database those new objects reuse.
 */
public final class AppComponent
        extends AppComponentBase {

    /**
     * Passed to the child component builders so they hold this same instance and read its cached
     * providers.
     */
    public final AppComponent self = this;

    /**
     * Source of the application context and the Application instance for the SwitchingProvider
     * cases, provideConnection and the sync methods.
     */
    public final ApplicationContextModule applicationModule;
    public final DataModule dataModule;
    public final NetworkModule networkModule;
    public final app.modules.RemoteModule remoteModule = new app.modules.RemoteModule();

    /**
     * DoubleCheck-wrapped provider of the encrypted AppPreferences. The database key, analytics
     * tracker, auth header and local data source all read through it, so building any of them
     * first builds the preferences.
     */
    public Provider<AppPreferences> sharedPreferencesProvider;

    /**
     * The injectors read the preferences and analytics providers under these names.
     */
    public Provider<AppPreferences> provideSharedPreferencesProvider;

    public Provider<AppAnalyticsTracker> provideAnalyticsTrackerProvider;

    /**
     * Cached Room database; both DAO methods go through it, so every DAO comes from the same
     * database instance.
     */
    public Provider<DreamMapperRoomDatabase> databaseProvider;

    /**
     * Cached Logger handed to the sync use case, state machine, worker, summary card builder and
     * mask-fit views.
     */
    public Provider<Logger> loggerProvider;

    /**
     * Typed as a plain Provider of Object because injectApplication places it in a map of
     * WorkerAssistedFactory providers; its value is the assisted factory from case 1.
     */
    public Provider<Object> workerFactoryProvider;

    public Provider<AppAnalyticsTracker> analyticsTrackerProvider;

    public Provider<WorkManager> workManagerProvider;

    /**
     * The view-model component reads the work manager provider under this name.
     */
    public Provider<WorkManager> syncSourceProvider;

    /**
     * Despite its name, this yields the cached SummaryCardBuilder built by case 6.
     */
    public Provider<SummaryCardBuilder> ixsaLioProvider;

    public AppComponent(ApplicationContextModule applicationModule, DataModule dataModule, NetworkModule networkModule, ActivityModule activityModule) {
        this.applicationModule = applicationModule;
        this.dataModule = dataModule;
        this.networkModule = networkModule;
        // initialize only creates the provider wrappers, and nothing is built until some get()
        // call. Constructing the component therefore does no keystore, file or database work and
        // cannot fail on it.
        initialize();
    }

    /**
     * Ids map to bindings as follows: 0 preferences, 1 worker factory, 2 database, 3 logger, 4
     * analytics tracker, 5 WorkManager, 6 summary card builder. Because every provider is lazy,
     * the order of assignment here does not decide the build order; that follows from which get()
     * runs first.
     */
    private void initialize() {
        Provider preferencesProvider = new SwitchingProvider<>(this, 0);
        // Wrapped only if it is not already a DoubleCheck, so a provider is never wrapped twice.
        this.sharedPreferencesProvider = DoubleCheck.provider(preferencesProvider);
        // An alias of the same wrapper, so both names return one shared preferences instance.
        this.provideSharedPreferencesProvider = this.sharedPreferencesProvider;
        Provider roomProvider = new SwitchingProvider<>(this, 2);
        this.databaseProvider = DoubleCheck.provider(roomProvider);
        Provider loggerSource = new SwitchingProvider<>(this, 3);
        this.loggerProvider = DoubleCheck.provider(loggerSource);
        Provider workerFactorySource = new SwitchingProvider<>(this, 1);
        // The worker factory is wrapped with SingleCheck instead. It is left as is if it already is
        // either wrapper type.
        this.workerFactoryProvider = SingleCheck.provider(workerFactorySource);
        Provider analyticsSource = new SwitchingProvider<>(this, 4);
        this.analyticsTrackerProvider = DoubleCheck.provider(analyticsSource);
        // Same aliasing: both analytics fields return one cached instance.
        this.provideAnalyticsTrackerProvider = this.analyticsTrackerProvider;
        Provider workManagerSource = new SwitchingProvider<>(this, 5);
        this.workManagerProvider = DoubleCheck.provider(workManagerSource);
        // Alias again; both WorkManager fields share one cached instance.
        this.syncSourceProvider = this.workManagerProvider;
        Provider summaryCardSource = new SwitchingProvider<>(this, 6);
        this.ixsaLioProvider = DoubleCheck.provider(summaryCardSource);
    }

    /**
     * Builds a new header provider on each call, around the cached preferences.
     */
    public static AuthHeaderProvider provideAuthHeaderProvider(AppComponent appComponent) {
        return new AuthHeaderProvider(appComponent.sharedPreferencesProvider.get());
    }

    /**
     * The application name that the push-notification registration is made under.
     */
    public static String provideString(AppComponent appComponent) {
        return "firebase:DreamMapperFirebase";
    }

    // Returns the stored database key, creating a random 256-bit hex key on first use.
    public static String getDatabaseKey(AppComponent appComponent) {
        try {
            AppPreferences preferences = appComponent.sharedPreferencesProvider.get();
            AppModule module = AppModule.INSTANCE;
            // An absent or empty stored value means no key exists yet, so one is generated below.
            String key = preferences.getString("cipherPrivate", "");
            if (key.length() == 0) {
                // 32 random bytes give 256 bits, which encode to 64 hex characters.
                byte[] bytes = new byte[32];
                SecureRandom.getInstanceStrong().nextBytes(bytes);
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 32; i++) {
                    byte value = bytes[i];
                    char[] hexDigits = AppModule.HEX_DIGITS;
                    // Masking with the int 0xf0 and shifting unsigned keeps the index in 0..15
                    // even for negative bytes. For byte -89 (0xA7), -89 & 0xf0 is 0xA0, shifting
                    // right by 4 gives 10, and -89 & 0xf gives 7, so the entries at indices 10 and
                    // 7 are appended.
                    builder.append(hexDigits[(value & 0xf0) >>> 4]);
                    builder.append(hexDigits[value & 0xf]);
                }
                key = builder.toString();
                // Stored before returning so later launches reuse the same key; a different key
                // would not open a database already encrypted with this one.
                preferences.putString("cipherPrivate", key);
            }
            return key;
        } catch (Throwable throwable) {
            // Checked exceptions, such as NoSuchAlgorithmException from getInstanceStrong, leave
            // unchanged through sneakyThrow without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns a new connection on each call; nothing caches it.
     */
    public static BaseConnection provideConnection(AppComponent appComponent) {
        Application application = ProviderFunctions.provideApplication(appComponent.applicationModule);
        return new BTBaseConnectionImpl(application);
    }

    @Override
    public void injectApplication(DreamMapperApplication application) {
        application.prefHelper = sharedPreferencesProvider.get();
        Provider workerFactory = this.workerFactoryProvider;
        Objects.requireNonNull(workerFactory);
        // The map is keyed by the worker's fully qualified class name, so HiltWorkerFactory can
        // match only that worker class to the assisted factory from case 1.
        Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories = Collections.singletonMap("com.philips.dreammapper.ixsalio.domain.BackgroundSyncWorker", workerFactory);
        application.workerFactory = new HiltWorkerFactory(workerFactories);
        application.adobeAnalyticsInterface = analyticsTrackerProvider.get();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * Builds a complete new object graph on every call, including a new Bluetooth connection and
     * new parsers. Only the logger, preferences and database come from stored providers.
     */
    public final BackgroundSyncUseCase provideSyncRepository() {
        // Each call also runs provideUseCases, so the repository, its data sources and its
        // delegates are rebuilt too.
        return new BackgroundSyncUseCase(ProviderFunctions.provideApplication(applicationModule), provideUseCases(), new RaspBackgroundSyncUseCase(ProviderFunctions.provideApplication(applicationModule), new NtpClient(), new SetClockTimeCommand(), new SerialNumberCommand(), new ModelNumberCommand(), new SoftwareVersionCommand(), new StatusCodes(), new TransferSession(), loggerProvider.get()), new BTBaseConnectionImpl(ProviderFunctions.provideApplication(applicationModule)), loggerProvider.get());
    }

    /**
     * Builds a fresh repository on each call from three parts. The remote source gets the
     * dispatcher, an auth header over the cached preferences and two delegates; the local source
     * gets the session DAO and the preferences; the session store gets the device batch DAO.
     */
    public final TherapySyncRepository provideUseCases() {
        CoroutineDispatcher dispatcher = ProviderFunctions.provideDispatcher();
        SyncApiHolder remoteDataSource = new SyncApiHolder(dispatcher, new AuthHeaderProvider(sharedPreferencesProvider.get()), new MaxSessionIdDelegate(), new UploadTherapyDataDelegate());
        IxsaLioLocalDataSource localDataSource = new IxsaLioLocalDataSource(provideSessionDao(), sharedPreferencesProvider.get());
        SessionStore sessionStore = new SessionStore(provideDeviceBatchDao());
        return new IxsaLioRepositoryImpl(localDataSource, sessionStore, remoteDataSource);
    }

    public final DeviceBatchDao provideDeviceBatchDao() {
        DreamMapperRoomDatabase database = databaseProvider.get();
        DeviceBatchDao dao = database.deviceDao();
        // Fails fast with this message if the database returns null, rather than handing a null
        // DAO to the repository.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    public final SessionDao provideSessionDao() {
        DreamMapperRoomDatabase database = databaseProvider.get();
        // This DAO comes from feedDao(), not from a method named after sessions.
        SessionDao dao = database.feedDao();
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    /**
     * The view-model component reads the session DAO under this name.
     */
    public final SessionDao provideDao() {
        return provideSessionDao();
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        // Each call returns a new builder tied to this component.
        return new ServiceComponentBuilder(this.self, null);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilderImpl(this.self, null);
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked throwable passes without a
     * throws clause. The RuntimeException return type only lets callers write throw
     * sneakyThrow(t), so the compiler sees that branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * One class serves every binding: id picks the case that get() runs. The class itself never
     * caches, so repeated calls on an unwrapped instance build anew; caching comes from the
     * DoubleCheck or SingleCheck wrapper. Any throwable from a case, checked or not, is rethrown
     * unchanged, and an unknown id ends in AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent appComponent;

        public final int id;

        @Override
        public T get() {
            try {
                switch (id) {
                    case 0:
                        {
                            // Master key in the Android keystore, then Tink keysets for the
                            // encrypted preference keys and values.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule);
                            AppModule module = AppModule.INSTANCE;
                            context.getApplicationContext();
                            // The key spec asks for a 256-bit AES key under the library's master
                            // key alias. It sets purposes to 3, which the check message below
                            // names as encrypt or decrypt, with GCM blocks and no padding.
                            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("_androidx_security_master_key_",
                                    3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
                            Objects.requireNonNull(spec, "KeyGenParameterSpec was null after build() check");
                            Object masterKeyLock = MasterKeys.class;
                            // These checks repeat the constraints of the library's master key
                            // helper; a mismatch throws IllegalArgumentException, which get()
                            // rethrows.
                            if (spec.getKeySize() != 256) {
                                String message = new StringBuilder("invalid key size, want 256 bits got ")
                                        .append(spec.getKeySize()).append(" bits").toString();
                                throw new IllegalArgumentException(message);
                            }
                            if (!Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
                                String message = new StringBuilder("invalid block mode, want GCM got ")
                                        .append(Arrays.toString(spec.getBlockModes())).toString();
                                throw new IllegalArgumentException(message);
                            }
                            if (spec.getPurposes() != 3) {
                                String message = new StringBuilder("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ")
                                        .append(spec.getPurposes()).toString();
                                throw new IllegalArgumentException(message);
                            }
                            if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                                String message = new StringBuilder("invalid padding mode, want NoPadding got ")
                                        .append(Arrays.toString(spec.getEncryptionPaddings())).toString();
                                throw new IllegalArgumentException(message);
                            }
                            // A key that requires user authentication must allow at least a
                            // one-second validity window; per-operation authentication is
                            // rejected.
                            if (spec.isUserAuthenticationRequired()
                                    && spec.getUserAuthenticationValidityDurationSeconds() < 1) {
                                throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                            }
                            // Locking on the MasterKeys class object serializes key creation with
                            // any other code that locks the same object, so two threads cannot
                            // both find the alias missing and generate two keys.
                            synchronized (masterKeyLock) {
                                String keystoreAlias = spec.getKeystoreAlias();
                                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                                // AndroidKeyStore must be loaded, with a null parameter, before
                                // containsAlias can be queried.
                                keyStore.load(null);
                                // The key is generated only when the alias is absent, so it
                                // persists across launches and later calls reuse it.
                                if (!keyStore.containsAlias(keystoreAlias)) {
                                    try {
                                        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                                        keyGenerator.init(spec);
                                        keyGenerator.generateKey();
                                    } catch (ProviderException exception) {
                                        // A ProviderException from key generation becomes a
                                        // checked GeneralSecurityException, which keeps the
                                        // original as its cause.
                                        String message = exception.getMessage();
                                        throw new GeneralSecurityException(message, exception);
                                    }
                                }
                            }
                            String keystoreAlias = spec.getKeystoreAlias();
                            // Both Tink configs must be registered before keysets are read and
                            // primitives requested, or the key types would be unknown.
                            DeterministicAeadConfig.register();
                            AeadConfig.register();
                            Context applicationContext = context.getApplicationContext();
                            AndroidKeysetManager.Builder keyKeysetBuilder = new AndroidKeysetManager.Builder();
                            // AES256_SIV is deterministic, so a given preference name always
                            // encrypts to the same stored key and can still be looked up; values
                            // use randomized AES256_GCM.
                            keyKeysetBuilder.withKeyTemplate(KeyTemplates.get("AES256_SIV"));
                            // Both keysets are stored, wrapped by the keystore master key, in the
                            // same preferences file that the encrypted preferences use.
                            keyKeysetBuilder.withSharedPref(applicationContext, "__androidx_security_crypto_encrypted_prefs_key_keyset__",
                                    "pref_dreamMapper");
                            String keyUri = "android-keystore://" + keystoreAlias;
                            if (!keyUri.startsWith("android-keystore://")) {
                                throw new IllegalArgumentException("key URI must start with android-keystore://");
                            }
                            keyKeysetBuilder.withMasterKeyUri(keyUri);
                            // build() loads the keyset from the preferences file, or generates one
                            // from the template and stores it when none exists.
                            AndroidKeysetManager keyKeysetManager = keyKeysetBuilder.build();
                            KeysetHandle keyKeysetHandle;
                            synchronized (keyKeysetManager) {
                                keyKeysetHandle = keyKeysetManager.getKeysetHandle();
                            }
                            AndroidKeysetManager.Builder valueKeysetBuilder = new AndroidKeysetManager.Builder();
                            valueKeysetBuilder.withKeyTemplate(KeyTemplates.get("AES256_GCM"));
                            valueKeysetBuilder.withSharedPref(applicationContext, "__androidx_security_crypto_encrypted_prefs_value_keyset__",
                                    "pref_dreamMapper");
                            String valueUri = "android-keystore://" + keystoreAlias;
                            if (!valueUri.startsWith("android-keystore://")) {
                                throw new IllegalArgumentException("key URI must start with android-keystore://");
                            }
                            valueKeysetBuilder.withMasterKeyUri(valueUri);
                            AndroidKeysetManager valueKeysetManager = valueKeysetBuilder.build();
                            KeysetHandle valueKeysetHandle;
                            synchronized (valueKeysetManager) {
                                valueKeysetHandle = valueKeysetManager.getKeysetHandle();
                            }
                            DeterministicAead keyCipher = keyKeysetHandle.getPrimitive(DeterministicAead.class);
                            Aead valueCipher = valueKeysetHandle.getPrimitive(Aead.class);
                            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("pref_dreamMapper",
                                    0);
                            // The library's own factory wraps the same file with the keysets made above.
                            SharedPreferences encryptedPreferences = EncryptedSharedPreferences.create("pref_dreamMapper", keystoreAlias, applicationContext,
                                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                            // Callers receive the encrypted preferences wrapped in AppPreferences.
                            // Provider 0 is DoubleCheck-wrapped, so this keystore and keyset work
                            // runs once per component.
                            return (T) new AppPreferences(encryptedPreferences);
                        }
                    case 1:
                        // Returns the assisted factory itself. Each create() builds a full new
                        // sync use case graph and state machine for that worker run, while both
                        // loggers are the one cached Logger.
                        return (T) new WorkerAssistedFactory<ListenableWorker>() {
                            @Override
                            public ListenableWorker create(Context context, WorkerParameters parameters) {
                                AppComponent component = SwitchingProvider.this.appComponent;
                                BackgroundSyncUseCase useCase = component.provideSyncRepository();
                                Logger logger = component.loggerProvider.get();
                                IxsaLioStateMachine runner = new IxsaLioStateMachine(useCase, logger);
                                Logger workerLogger = SwitchingProvider.this.appComponent.loggerProvider.get();
                                return new BackgroundSyncWorker(context, parameters, runner, workerLogger);
                            }
                        };
                    case 2:
                        {
                            // Room database encrypted with SQLCipher.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule);
                            // Reading the key goes through the preferences provider, so the first
                            // database request also builds the encrypted preferences.
                            String key = AppComponent.getDatabaseKey(appComponent);
                            AppModule module = AppModule.INSTANCE;
                            char[] passphrase = key.toCharArray();
                            // The passphrase characters become bytes for SupportFactory, which
                            // makes Room open the database file through SQLCipher with that key.
                            byte[] bytes = SQLiteDatabase.getBytes(passphrase);
                            SupportFactory factory = new SupportFactory(bytes);
                            // The file name fixes where the database lives; the key stored in
                            // preferences must match the one the file was created with.
                            RoomDatabase.Builder<DreamMapperRoomDatabase> builder = Room.databaseBuilder(context, DreamMapperRoomDatabase.class, "db_DreamMapper");
                            builder.openHelperFactory(factory);
                            return (T) builder.build();
                        }
                    case 3:
                        return (T) new Logger();
                    case 4:
                        {
                            // The analytics tracker depends on the cached preferences, so it is
                            // built after them.
                            AppPreferences preferences = appComponent.sharedPreferencesProvider.get();
                            AppModule module = AppModule.INSTANCE;
                            return (T) new AdobeAnalyticsTracker(preferences);
                        }
                    case 5:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule);
                            AppModule module = AppModule.INSTANCE;
                            // Returns the process-wide WorkManager for the application context.
                            WorkManager workManager = WorkManager.getInstance(context);
                            return (T) workManager;
                        }
                    case 6:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule);
                            Logger logger = appComponent.loggerProvider.get();
                            return (T) new SummaryCardBuilder(context, logger);
                        }
                    default:
                        // initialize uses only ids 0 to 6; any other id fails here.
                        throw new AssertionError(id);
                }
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        public SwitchingProvider(AppComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        /**
         * Same unchecked rethrow helper as in the outer class, used for every case.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
