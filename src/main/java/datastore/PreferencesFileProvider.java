package datastore;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class PreferencesFileProvider extends Lambda implements Function0 {
    public final Context applicationContext;
    public final PreferenceDataStoreDelegate delegate;

    public PreferencesFileProvider(Context context, PreferenceDataStoreDelegate preferenceDataStoreDelegate) {
        super(0);
        this.applicationContext = context;
        this.delegate = preferenceDataStoreDelegate;
    }

    @Override
    public Object invoke() {
        Context context = this.applicationContext;
        z1_2.k(context, "applicationContext");
        String str = this.delegate.name;
        z1_2.l(str, "name");
        String fileName = z1_2.D(str, ".preferences_pb");
        z1_2.l(fileName, "fileName");
        return new File(context.getApplicationContext().getFilesDir(), z1_2.D("datastore/", fileName));
    }
}
