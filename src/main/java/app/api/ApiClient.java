package app.api;

import com.philips.dreammapper.apiclient.network.HeaderInterceptor;

import app.json.JsonConverter;
import app.json.JsonConverterBuilder;
import app.preferences.AppPreferences;

import rest.BuiltInConverterFactory;
import rest.CallAdapterFactories;
import rest.MethodFilter;
import rest.Platform;
import rest.RetrofitClient;
import rest.ServiceHandler;

import converter.GsonConverterFactory;

import lazyinit.LazyFactory;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import logging.Logger2;

import core.types.LazyValue;
import core.types.SynchronizedLazyImpl;

/**
 * Holds one RetrofitClient built from the stored base URL. init must run before create.
 */
public final class ApiClient 
{
    public static final ApiClient instance = null;
    public static boolean loggingEnabled = false;
    public static RetrofitClient retrofit;
    public static AppPreferences helper;
    public static final LazyValue clientHolder;
    public static Logger2 logger;

    public static final void init(boolean loggingEnabled, AppPreferences sharedPreferencesHelper) 
    {
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        ApiClient.loggingEnabled = loggingEnabled;
        logger = new Logger2();
        helper = sharedPreferencesHelper;
        String serviceBaseUrl = sharedPreferencesHelper.getServiceBaseUrl();
        // The builder comes from a shared lazy holder, so every init call changes the same
        // builder. Each call adds one more Gson factory to its list.
        RetrofitClient.Builder builder = (RetrofitClient.Builder) ((SynchronizedLazyImpl) clientHolder).getValue();
        Objects.requireNonNull(builder);
        // A malformed URL makes HttpUrl.get throw IllegalArgumentException.
        HttpUrl baseUrl = HttpUrl.get(serviceBaseUrl);
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        // The base path must end in "/". A path "/api/" has segments "api" and "", so it passes;
        // "/api" has only "api", so it throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        builder.baseUrl = baseUrl;
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        Object companion = HeaderInterceptor.Companion;
        AppPreferences currentHelper = helper;
        // helper was assigned just above, so this passes on this path.
        if (currentHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHelper");
            throw null;
        }
        Logger2 currentLogger = logger;
        if (currentLogger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            throw null;
        }
        OkHttpClient.Builder addInterceptor = httpBuilder.addInterceptor(new HeaderInterceptor(currentHelper, currentLogger));
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // 70-second connect, read and write timeouts.
        OkHttpClient.Builder writeTimeout = addInterceptor.connectTimeout(70L, timeUnit).readTimeout(70L, timeUnit).writeTimeout(70L, timeUnit);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Bodies are logged only when loggingEnabled is set; otherwise the interceptor runs at
        // NONE. It is added after HeaderInterceptor, so it logs requests with those headers.
        httpLoggingInterceptor.level(ApiClient.loggingEnabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        writeTimeout.addInterceptor(httpLoggingInterceptor);
        OkHttpClient client = writeTimeout.build();
        Objects.requireNonNull(client, "client == null");
        builder.callFactory = client;
        JsonConverter jsonConverter = new JsonConverterBuilder().build();
        GsonConverterFactory gsonConverterFactory = new GsonConverterFactory(jsonConverter);
        builder.converterFactories.add(gsonConverterFactory);
        // baseUrl was assigned above, so this does not fire here.
        if (builder.baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        Call.Factory callFactory = builder.callFactory;
        // callFactory is the client built above, so the fallback OkHttpClient is not created.
        Call.Factory factory = callFactory == null ? new OkHttpClient() : callFactory;
        Executor callbackExecutor = Platform.callbackExecutor;
        CallAdapterFactories platformFactories = Platform.defaults;
        List adapterFactories = builder.callAdapterFactories;
        ArrayList allAdapterFactories = new ArrayList<>(adapterFactories);
        List defaultAdapterFactories = platformFactories.adapterFactories(callbackExecutor);
        // Adapter order is the builder's factories first, then the platform defaults.
        allAdapterFactories.addAll(defaultAdapterFactories);
        List defaultConverterFactories = platformFactories.converterFactories();
        int defaultConverterCount = defaultConverterFactories.size();
        // Exact size: the builder's converters, plus one built-in, plus the platform defaults.
        int capacity = builder.converterFactories.size() + 1 + defaultConverterCount;
        ArrayList allConverterFactories = new ArrayList<>(capacity);
        // Converter order is the built-in factory, then the builder's factories (including Gson),
        // then the platform defaults.
        allConverterFactories.add(new BuiltInConverterFactory());
        allConverterFactories.addAll(builder.converterFactories);
        allConverterFactories.addAll(defaultConverterFactories);
        HttpUrl url = builder.baseUrl;
        List converters = Collections.unmodifiableList(allConverterFactories);
        List adapters = Collections.unmodifiableList(allAdapterFactories);
        int defaultAdapterCount = defaultAdapterFactories.size();
        retrofit = new RetrofitClient(factory, url, converters, defaultConverterCount, adapters, defaultAdapterCount, callbackExecutor, false);
    }

    /**
     * Throws if init never ran, or if clazz is not an interface.
     */
    public static final Object create(Class clazz) {
        RetrofitClient retrofitClient = retrofit;
        if (retrofitClient == null) 
        {
            Intrinsics.throwUninitializedPropertyAccessException("mRetrofitClient");
            throw null;
        }
        if (!clazz.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks clazz and all its super-interfaces; any type parameter anywhere rejects the whole
        // API.
        ArrayDeque arrayDeque = new ArrayDeque(1);
        arrayDeque.add(clazz);
        while (true) 
        {
            if (!(!arrayDeque.isEmpty())) 
            {
                break;
            }
            Class clsRemoveFirst = (Class) arrayDeque.removeFirst();
            if (clsRemoveFirst.getTypeParameters().length != 0) 
            {
                StringBuilder sb = new StringBuilder();
                sb.append("Type parameters are unsupported on ");
                sb.append(clsRemoveFirst.getName());
                if (clsRemoveFirst != clazz) 
                {
                    sb.append(" which is an interface of ");
                    sb.append(clazz.getName());
                }
                throw new IllegalArgumentException(sb.toString());
            }
            Collections.addAll(arrayDeque, clsRemoveFirst.getInterfaces());
        }
        // Loads each declared abstract, non-static, non-synthetic method up front so failures
        // surface here. Inherited methods are not loaded.
        if (retrofitClient.validateEagerly) {
            MethodFilter methodFilter = Platform.methodFilter;
            for (Method method : clazz.getDeclaredMethods()) {
                if (!methodFilter.isDefaultMethod(method) && !Modifier.isStatic(method.getModifiers()) && !method.isSynthetic()) {
                    retrofitClient.loadServiceMethod(clazz, method);
                }
            }
        }
        // The proxy implements clazz only, and every call goes through ServiceHandler.
        return Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, new ServiceHandler(retrofitClient, clazz));
    }

    static 
    {
        clientHolder = LazyFactory.create(ClientBuilderSupplier.INSTANCE);
    }
}
