/*
 * Builds one shared Retrofit client from a base URL kept in app preferences, and hands out service
 * implementations from it. init must run before create: it stores the logging flag, a new Logger
 * and the preferences, checks the base URL, and builds an OkHttp client. That client has a header
 * interceptor, 70-second connect, read and write timeouts and an HTTP logging interceptor; init
 * then adds a Gson converter and builds Retrofit. create delegates to that Retrofit instance. The
 * Retrofit.Builder comes from a lazy holder, so repeated init calls reuse and reconfigure the same
 * builder.
 */
package app.api;

import com.philips.dreammapper.apiclient.network.HeaderInterceptor;

import app.preferences.AppPreferences;

import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import logging.Logger;

public final class ApiClient 
{
    public static final ApiClient instance = null;
    public static final ApiClient INSTANCE = new ApiClient();
    /**
     * When true, init sets the logging interceptor to BODY, which logs request and response
     * bodies; otherwise it is set to NONE.
     */
    public static boolean loggingEnabled = false;
    public static Retrofit retrofit;
    public static AppPreferences helper;
    /**
     * Yields one Retrofit.Builder from ClientBuilderSupplier on the first getValue and the same
     * builder after that; assigned in the static block below.
     */
    public static final Lazy clientHolder;
    public static Logger logger;

    public static final void init(boolean loggingEnabled, AppPreferences sharedPreferencesHelper) 
    {
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        ApiClient.loggingEnabled = loggingEnabled;
        logger = new Logger();
        helper = sharedPreferencesHelper;
        String serviceBaseUrl = sharedPreferencesHelper.getServiceBaseUrl();
        Retrofit.Builder builder = (Retrofit.Builder) clientHolder.getValue();
        Objects.requireNonNull(builder);
        // HttpUrl.get throws IllegalArgumentException for a string that is not an http or https
        // URL.
        HttpUrl baseUrl = HttpUrl.get(serviceBaseUrl);
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        builder.baseUrl(baseUrl);
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        Object companion = HeaderInterceptor.Companion;
        AppPreferences currentHelper = helper;
        if (currentHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHelper");
            throw null;
        }
        Logger currentLogger = logger;
        if (currentLogger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            throw null;
        }
        // The header interceptor is added before the logging one, so the logged request already
        // carries the headers it adds.
        OkHttpClient.Builder addInterceptor = httpBuilder.addInterceptor(new HeaderInterceptor(currentHelper, currentLogger));
        TimeUnit timeUnit = TimeUnit.SECONDS;
        OkHttpClient.Builder writeTimeout = addInterceptor.connectTimeout(70L, timeUnit).readTimeout(70L, timeUnit).writeTimeout(70L, timeUnit);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.level(ApiClient.loggingEnabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        writeTimeout.addInterceptor(httpLoggingInterceptor);
        OkHttpClient client = writeTimeout.build();
        Objects.requireNonNull(client, "client == null");
        builder.client(client);
        // Gson reads the server's field names through each model's @SerializedName.
        builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()));
        retrofit = builder.build();
    }

    /**
     * Returns an implementation of the given Retrofit service interface; before init it throws
     * UninitializedPropertyAccessException.
     */
    public static final Object create(Class clazz) {
        Retrofit retrofitClient = retrofit;
        if (retrofitClient == null) 
        {
            Intrinsics.throwUninitializedPropertyAccessException("mRetrofitClient");
            throw null;
        }
        return retrofitClient.create(clazz);
    }

    static 
    {
        clientHolder = LazyKt.lazy(ClientBuilderSupplier.INSTANCE);
    }
}
