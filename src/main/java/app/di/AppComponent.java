package app.di;

import ad.f0_2;
import ad.g0_2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import androidx.compose.ui.platform.j0_2;
import androidx.work.WorkerParameters;

import analytics.AdobeAnalyticsTracker;
import analytics.AnalyticsTracker;

import app.ble.command.AnalyticsParser;
import app.ble.command.ApduXmlParser;
import app.ble.command.SleepWakeUpDeviceSession;
import app.ble.command.StatusCodes;
import app.ble.command.TransferSession;
import app.ixsalio.NtpClient;
import app.cylenia.BackgroundSyncUseCase;
import app.cylenia.RaspBackgroundSyncUseCase;
import app.devices.DeviceBatchDao;
import app.devices.SessionDao;
import app.di2.AppModule;
import app.di2.ProviderFunctions;
import app.modules.DataModule;
import app.network.NetworkModule;
import app.preferences.AppPreferences;
import app.summary.card.SummaryCardBuilder;
import app.sync3.MaxSessionIdDelegate;
import app.sync3.UploadTherapyDataDelegate;
import app.syncworker.BackgroundSyncRunner;
import app.tasks2.SessionStore;

import pridarex.IxsaLioLocalDataSource;
import pridarex.SyncApiHolder;

import ixsalio.IxsaLioRepositoryImpl;
import ixsalio.TherapySyncRepository;

import com.philips.dreammapper.ixsalio.domain.BackgroundSyncWorker;
import com.philips.dreammapper.data.database.DreamMapperRoomDatabase;
import com.philips.dreammapper.main.DreamMapperApplication;

import connection.BaseConnection;
import connection.BluetoothConnection;

import app.collect.h0_2;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

import javax.crypto.KeyGenerator;

import logging.Logger2;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import tt.c0_2;

import v6.z_2;

/**
 * Application-level component. It holds the module instances and one stored provider per shared
 * binding. Everything else is built fresh on each request.
 */
public final class AppComponent
        extends ActivityRetainedBase {

    /**
     * Passed to the child component builders in b() and d().
     */
    public final AppComponent self = this;

    public final os.a_2 applicationModule;
    public final DataModule dataModule;
    public final NetworkModule networkModule;

    public rs.c_2<AppPreferences> sharedPreferencesProvider;

    public rs.c_2<DreamMapperRoomDatabase> databaseProvider;

    public rs.c_2<Logger2> loggerProvider;

    public rs.c_2<Object> workerFactoryProvider;

    public rs.c_2<AnalyticsTracker> tokenStorageProvider;

    public rs.c_2<u6.q_2> workManagerProvider;

    public rs.c_2<SummaryCardBuilder> ixsaLioProvider;

    public AppComponent(os.a_2 applicationModule, DataModule dataModule, NetworkModule networkModule, ActivityModule activityModule) {
        this.applicationModule = applicationModule;
        this.dataModule = dataModule;
        this.networkModule = networkModule;
        // This only wraps the providers. No binding is created until its get() is first called.
        initialize();
    }

    private void initialize() {
        // Ids select the branch in SwitchingProvider.get(): 0 preferences, 1 worker factory, 2
        // database, 3 logger, 4 analytics tracker, 5 work manager, 6 summary card builder.
        rs.c_2 preferencesProvider = new SwitchingProvider<>(this, 0);
        Object doubleCheckMarker = rs.a_2.c;
        // Wrapped only if it is not already an rs.a_2, so a provider is never wrapped twice.
        this.sharedPreferencesProvider = !(preferencesProvider instanceof rs.a_2) ? new rs.a_2<>(preferencesProvider) : preferencesProvider;
        rs.c_2 roomProvider = new SwitchingProvider<>(this, 2);
        this.databaseProvider = !(roomProvider instanceof rs.a_2) ? new rs.a_2<>(roomProvider) : roomProvider;
        rs.c_2 loggerSource = new SwitchingProvider<>(this, 3);
        this.loggerProvider = !(loggerSource instanceof rs.a_2) ? new rs.a_2<>(loggerSource) : loggerSource;
        rs.c_2 workerFactorySource = new SwitchingProvider<>(this, 1);
        Object singleCheckMarker = rs.d_2.c;
        // The worker factory is wrapped with rs.d_2 instead. It is left as is if it already is
        // either wrapper type.
        this.workerFactoryProvider = !(workerFactorySource instanceof rs.d_2) && !(workerFactorySource instanceof rs.a_2) ? new rs.d_2<>(workerFactorySource) : workerFactorySource;
        rs.c_2 analyticsSource = new SwitchingProvider<>(this, 4);
        this.tokenStorageProvider = !(analyticsSource instanceof rs.a_2) ? new rs.a_2<>(analyticsSource) : analyticsSource;
        rs.c_2 workManagerSource = new SwitchingProvider<>(this, 5);
        this.workManagerProvider = !(workManagerSource instanceof rs.a_2) ? new rs.a_2<>(workManagerSource) : workManagerSource;
        rs.c_2 summaryCardSource = new SwitchingProvider<>(this, 6);
        this.ixsaLioProvider = !(summaryCardSource instanceof rs.a_2) ? new rs.a_2<>(summaryCardSource) : summaryCardSource;
    }

    public static j0_2 provideAppHelper(AppComponent appComponent) {
        return new j0_2(appComponent.sharedPreferencesProvider.get());
    }

    // Returns the stored database key, creating a random 256-bit hex key on first use.
    public static String getDatabaseKey(AppComponent appComponent) {
        try {
            AppPreferences preferences = appComponent.sharedPreferencesProvider.get();
            AppModule module = AppModule.INSTANCE;
            // A missing entry reads as the default, so a missing key and an empty stored key both
            // lead to a new one.
            String key = preferences.getString("cipherPrivate", "");
            if (key.length() == 0) {
                // 32 random bytes give a 64-character hex string.
                byte[] bytes = new byte[32];
                // Throws NoSuchAlgorithmException if the platform has no strong source; the catch
                // below rethrows it unchecked.
                SecureRandom.getInstanceStrong().nextBytes(bytes);
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 32; i++) {
                    byte value = bytes[i];
                    char[] hexDigits = AppModule.HEX_DIGITS;
                    // The byte is sign-extended to int, but masking keeps both indexes in 0..15.
                    // For example, byte -1 (0xFF) gives 15 and 15, and byte 0x3C gives 3 and 12.
                    builder.append(hexDigits[(value & 0xf0) >>> 4]);
                    builder.append(hexDigits[value & 0xf]);
                }
                key = builder.toString();
                // Saved so later launches reuse it. The database opened in case 2 is encrypted
                // with this key, so it must stay the same across launches.
                preferences.putString("cipherPrivate", key);
            }
            return key;
        } catch (Throwable throwable) {
            // Rethrows checked exceptions without declaring them. The throw keyword only satisfies
            // the compiler; sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * A new connection on every call; it is not held in a provider.
     */
    public static BaseConnection provideConnection(AppComponent appComponent) {
        Application application = ProviderFunctions.provideApplication(appComponent.applicationModule);
        return new BluetoothConnection(application);
    }

    @Override
    public void injectApplication(DreamMapperApplication application) {
        application.prefHelper = sharedPreferencesProvider.get();
        rs.c_2<Object> workerFactory = this.workerFactoryProvider;
        h0_2.a("com.philips.dreammapper.ixsalio.domain.BackgroundSyncWorker", workerFactory);
        // The worker key is a literal string, not taken from the class, so it must be updated if
        // BackgroundSyncWorker is renamed or moved.
        f0_2 workerFactories = f0_2.i(1, new Object[]{"com.philips.dreammapper.ixsalio.domain.BackgroundSyncWorker", workerFactory}, null);
        application.workerFactory = new m3.a_2(workerFactories);
        application.adobeAnalyticsInterface = tokenStorageProvider.get();
    }

    @Override
    public Set<Boolean> c() {
        int ignored = ad.r_2.q;
        return (Set<Boolean>) (Set) g0_2.x;
    }

    /**
     * Builds a complete new object graph on every call, including a new BluetoothConnection and
     * new parsers. Only the logger, preferences and database come from stored providers.
     */
    public final BackgroundSyncUseCase provideSyncRepository() {
        return new BackgroundSyncUseCase(ProviderFunctions.provideApplication(applicationModule), provideUseCases(), new RaspBackgroundSyncUseCase(ProviderFunctions.provideApplication(applicationModule), new NtpClient(), new AnalyticsParser(), ProviderFunctions.provideCommandTracker(dataModule), new ApduXmlParser(), new SleepWakeUpDeviceSession(), new StatusCodes(), new TransferSession(), loggerProvider.get()), new BluetoothConnection(ProviderFunctions.provideApplication(applicationModule)), loggerProvider.get());
    }

    /**
     * Local data comes from the Room DAOs and preferences, remote data from SyncApiHolder.
     */
    public final TherapySyncRepository provideUseCases() {
        c0_2 dispatcher = ProviderFunctions.provideDispatcher();
        SyncApiHolder remoteDataSource = new SyncApiHolder(dispatcher, new j0_2(sharedPreferencesProvider.get()), new MaxSessionIdDelegate(), new UploadTherapyDataDelegate());
        IxsaLioLocalDataSource localDataSource = new IxsaLioLocalDataSource(provideDeviceBatchDao(), sharedPreferencesProvider.get());
        SessionStore sessionStore = new SessionStore(provideSessionDao());
        return new IxsaLioRepositoryImpl(localDataSource, sessionStore, remoteDataSource);
    }

    public final DeviceBatchDao provideDeviceBatchDao() {
        DreamMapperRoomDatabase database = databaseProvider.get();
        DeviceBatchDao dao = database.deviceBatchDao();
        // Fails here with NullPointerException, instead of later during a sync, if the database
        // hands back no DAO.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    public final SessionDao provideSessionDao() {
        DreamMapperRoomDatabase database = databaseProvider.get();
        SessionDao dao = database.sessionDao();
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    @Override
    public ms.d_2 b() {
        return new ServiceComponentBuilder(this.self, null);
    }

    @Override
    public ms.b_2 d() {
        return new ActivityComponentBuilderImpl(this.self, null);
    }

    /**
     * T is inferred as RuntimeException at the call site, so any Throwable, checked or not, leaves
     * without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * One class serves all seven bindings, and id picks the factory code. A new binding needs both
     * a new id in initialize() and a case in get().
     */
    public static final class SwitchingProvider<T> implements rs.c_2<T> {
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
                            Context context = m3.c_2.b(appComponent.applicationModule);
                            AppModule module = AppModule.INSTANCE;
                            context.getApplicationContext();
                            // Purposes 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT (1 | 2).
                            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("_androidx_security_master_key_",
                                    3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
                            Objects.requireNonNull(spec, "KeyGenParameterSpec was null after build() check");
                            Object masterKeyLock = f6.c_2.a;
                            // These checks hold the spec built above to a 256-bit GCM key with no
                            // padding, for encrypt and decrypt. Editing the builder without
                            // matching them makes the preferences binding throw on first use.
                            if (spec.getKeySize() != 256) {
                                String message = android.support.v4.media.c_2.a("invalid key size, want 256 bits got ")
                                        .append(spec.getKeySize()).append(" bits").toString();
                                throw new IllegalArgumentException(message);
                            }
                            if (!Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
                                String message = android.support.v4.media.c_2.a("invalid block mode, want GCM got ")
                                        .append(Arrays.toString(spec.getBlockModes())).toString();
                                throw new IllegalArgumentException(message);
                            }
                            if (spec.getPurposes() != 3) {
                                String message = android.support.v4.media.c_2.a("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ")
                                        .append(spec.getPurposes()).toString();
                                throw new IllegalArgumentException(message);
                            }
                            if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                                String message = android.support.v4.media.c_2.a("invalid padding mode, want NoPadding got ")
                                        .append(Arrays.toString(spec.getEncryptionPaddings())).toString();
                                throw new IllegalArgumentException(message);
                            }
                            // A key that needs user authentication must stay valid for at least
                            // one second; per-operation authentication is rejected.
                            if (spec.isUserAuthenticationRequired()
                                    && spec.getUserAuthenticationValidityDurationSeconds() < 1) {
                                throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                            }
                            // The check and the creation happen under one lock, so two callers
                            // cannot both find the alias missing and generate the key twice.
                            synchronized (f6.c_2.a) {
                                String keystoreAlias = spec.getKeystoreAlias();
                                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                                // AndroidKeyStore must be loaded, with no stream, before aliases
                                // can be queried.
                                keyStore.load(null);
                                // An existing key is reused, so preferences written earlier stay
                                // readable.
                                if (!keyStore.containsAlias(keystoreAlias)) {
                                    try {
                                        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                                        keyGenerator.init(spec);
                                        keyGenerator.generateKey();
                                    } catch (ProviderException exception) {
                                        String message = exception.getMessage();
                                        throw new GeneralSecurityException(message, exception);
                                    }
                                }
                            }
                            String keystoreAlias = spec.getKeystoreAlias();
                            jd.b_2.a();
                            fd.a_2.a();
                            Context applicationContext = context.getApplicationContext();
                            kd.a_2.b_2 keyKeysetBuilder = new kd.a_2.b_2();
                            // Preference names use deterministic AES-SIV, so the same name always
                            // encrypts to the same stored key and can be looked up.
                            keyKeysetBuilder.f = ed.k_2.a("AES256_SIV");
                            keyKeysetBuilder.g(applicationContext, "__androidx_security_crypto_encrypted_prefs_key_keyset__",
                                    "pref_dreamMapper");
                            String keyUri = "android-keystore://" + keystoreAlias;
                            if (!keyUri.startsWith("android-keystore://")) {
                                throw new IllegalArgumentException("key URI must start with android-keystore://");
                            }
                            keyKeysetBuilder.d = keyUri;
                            kd.a_2 keyKeysetManager = keyKeysetBuilder.a();
                            ed.l_2 keyKeysetHandle;
                            synchronized (keyKeysetManager) {
                                keyKeysetHandle = keyKeysetManager.b.c();
                            }
                            kd.a_2.b_2 valueKeysetBuilder = new kd.a_2.b_2();
                            // Values use AES-GCM; unlike names, they never need to be found by
                            // their encrypted form.
                            valueKeysetBuilder.f = ed.k_2.a("AES256_GCM");
                            valueKeysetBuilder.g(applicationContext, "__androidx_security_crypto_encrypted_prefs_value_keyset__",
                                    "pref_dreamMapper");
                            String valueUri = "android-keystore://" + keystoreAlias;
                            if (!valueUri.startsWith("android-keystore://")) {
                                throw new IllegalArgumentException("key URI must start with android-keystore://");
                            }
                            valueKeysetBuilder.d = valueUri;
                            kd.a_2 valueKeysetManager = valueKeysetBuilder.a();
                            ed.l_2 valueKeysetHandle;
                            synchronized (valueKeysetManager) {
                                valueKeysetHandle = valueKeysetManager.b.c();
                            }
                            ed.d_2 keyCipher = keyKeysetHandle.b(ed.d_2.class);
                            ed.a_2 valueCipher = valueKeysetHandle.b(ed.a_2.class);
                            // Mode 0 is Context.MODE_PRIVATE. The file name matches the one both
                            // keysets are given above.
                            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("pref_dreamMapper",
                                    0);
                            f6.a_2 encryptedPreferences = new f6.a_2("pref_dreamMapper", keystoreAlias, sharedPreferences, valueCipher, keyCipher);
                            return (T) new AppPreferences(encryptedPreferences);
                        }
                    case 1:
                        return (T) new m3.b_2() {
                            @Override
                            public androidx.work.c_2 a(Context context, WorkerParameters parameters) {
                                AppComponent component = SwitchingProvider.this.appComponent;
                                // A new use case and a new runner per worker, because
                                // provideSyncRepository() builds fresh objects each time.
                                BackgroundSyncUseCase useCase = component.provideSyncRepository();
                                Logger2 logger = component.loggerProvider.get();
                                BackgroundSyncRunner runner = new BackgroundSyncRunner(useCase, logger);
                                Logger2 workerLogger = SwitchingProvider.this.appComponent.loggerProvider.get();
                                return new BackgroundSyncWorker(context, parameters, runner, workerLogger);
                            }
                        };
                    case 2:
                        {
                            // Room database encrypted with SQLCipher.
                            Context context = m3.c_2.b(appComponent.applicationModule);
                            // The passphrase is read through the preferences binding (case 0), so
                            // the master key and keysets are in place before the database opens.
                            String key = AppComponent.getDatabaseKey(appComponent);
                            AppModule module = AppModule.INSTANCE;
                            char[] passphrase = key.toCharArray();
                            byte[] bytes = SQLiteDatabase.getBytes(passphrase);
                            SupportFactory factory = new SupportFactory(bytes);
                            // Changing "db_DreamMapper" would open a different, empty database
                            // file.
                            b6.r_2.a_2 builder = b6.q_2.c(context, DreamMapperRoomDatabase.class, "db_DreamMapper");
                            // The SQLCipher factory carries the passphrase bytes into the open.
                            builder.i = factory;
                            return (T) builder.b();
                        }
                    case 3:
                        return (T) new Logger2();
                    case 4:
                        {
                            AppPreferences preferences = appComponent.sharedPreferencesProvider.get();
                            AppModule module = AppModule.INSTANCE;
                            return (T) new AdobeAnalyticsTracker(preferences);
                        }
                    case 5:
                        {
                            Context context = m3.c_2.b(appComponent.applicationModule);
                            AppModule module = AppModule.INSTANCE;
                            z_2 workManager = z_2.d(context);
                            return (T) workManager;
                        }
                    case 6:
                        {
                            Context context = m3.c_2.b(appComponent.applicationModule);
                            Logger2 logger = appComponent.loggerProvider.get();
                            return (T) new SummaryCardBuilder(context, logger);
                        }
                    default:
                        // Only ids 0 to 6 are valid. Any other id fails on the first get().
                        throw new AssertionError(id);
                }
            } catch (Throwable throwable) {
                // Every failure, including checked keystore and crypto exceptions, leaves get()
                // unchecked, since get() has no throws clause.
                throw sneakyThrow(throwable);
            }
        }

        public SwitchingProvider(AppComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
