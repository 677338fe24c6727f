/*
 * Holds the change-phone API and an auth header provider on top of the shared API manager base.
 * The preferences argument is null-checked but not kept.
 */
package app.changephone;

import androidx.compose.ui.platform.AuthHeaderProvider;

import com.philips.respironics.changephonenumber.ChangePhoneNumberAPI;

import api.error.BaseApiManager;
import app.preferences.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePhoneNumberRemoteDataSourceImpl extends BaseApiManager implements ChangePhoneNumberService {
    public ChangePhoneNumberAPI changePhoneNumberApi;
    public final AuthHeaderProvider viewContext;

    public ChangePhoneNumberRemoteDataSourceImpl(ChangePhoneNumberAPI changePhoneNumberApi, AppPreferences sharedPreferencesHelper, AuthHeaderProvider viewContext) {
        super();
        // A null preferences argument throws here, before either field is set; the API and
        // provider are stored even when null.
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.changePhoneNumberApi = changePhoneNumberApi;
        this.viewContext = viewContext;
    }
}
