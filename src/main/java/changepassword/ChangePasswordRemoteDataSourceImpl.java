/*
 * Stores the change-password API and the auth header provider given at construction, after the
 * base manager's own setup.
 */
package changepassword;

import androidx.compose.ui.platform.AuthHeaderProvider;

import com.philips.respironics.changepassword.ChangePasswordAPI;

import api.error.BaseApiManager;

import app.preferences.AppPreferences;

/**
 * Keeps the change-password API and owner, both fixed at construction.
 */
public final class ChangePasswordRemoteDataSourceImpl extends BaseApiManager implements ChangePasswordSource {
   public final ChangePasswordAPI api;
   public final AuthHeaderProvider owner;

   public ChangePasswordRemoteDataSourceImpl(ChangePasswordAPI api, AppPreferences sharedPreferencesHelper, AuthHeaderProvider owner) {
      super();
      this.api = api;
      this.owner = owner;
   }
}
