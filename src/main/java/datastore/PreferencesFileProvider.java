/*
 * When invoked, computes the file backing a delegate's store: the application files directory,
 * subfolder datastore, then the name plus ".preferences_pb". The name is read from the delegate on
 * every call. Example: name "settings" gives filesDir/datastore/settings.preferences_pb.
 */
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
        // Arity 0: the function is invoked with no arguments.
        super(0);
        this.applicationContext = context;
        this.delegate = preferenceDataStoreDelegate;
    }

    @Override
    public Object invoke() {
        Context context = this.applicationContext;
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
        String str = this.delegate.name;
        Intrinsics.checkNotNullParameter(str, "name");
        String fileName = Intrinsics.stringPlus(str, ".preferences_pb");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return new File(context.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
    }
}
