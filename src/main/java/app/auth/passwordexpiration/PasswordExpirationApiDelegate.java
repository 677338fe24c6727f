/*
 * Implements PasswordExpirationApi by forwarding each call to an instance obtained from
 * ApiClient.INSTANCE.create for the same interface. Both methods obtain that instance again on
 * every call and store it in the public delegate field before forwarding. The field therefore
 * holds whatever the most recent call obtained, and it is null until the first call. The forwarded
 * call's return value and the caller's Continuation pass through unchanged.
 */
package app.auth.passwordexpiration;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.passwordexpiration.GetPasswordExpirationResponse;
import com.philips.respironics.passwordexpiration.PasswordExpirationApi;
import com.philips.respironics.passwordexpiration.SetPasswordExpirationRequest;
import com.philips.respironics.passwordexpiration.SetPasswordExpirationResponse;

import app.api.ApiClient;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public final class PasswordExpirationApiDelegate implements PasswordExpirationApi {
   public PasswordExpirationApi delegate;

   @Override
   public Object getPasswordExpirationApi(IAuthHeader authHeader, Continuation<? super Response<GetPasswordExpirationResponse>> completion) {
      PasswordExpirationApi api = (PasswordExpirationApi)ApiClient.INSTANCE.create(PasswordExpirationApi.class);
      // This throws if create returned null, before the field is assigned, so these methods never
      // store null in delegate.
      Intrinsics.checkNotNullParameter(api, "<set-?>");
      this.delegate = api;
      return this.delegate.getPasswordExpirationApi(authHeader, completion);
   }

   @Override
   public Object setPasswordExpirationApi(IAuthHeader authHeader, SetPasswordExpirationRequest passwordExpirationData, Continuation<? super Response<SetPasswordExpirationResponse>> completion) {
      PasswordExpirationApi api = (PasswordExpirationApi)ApiClient.INSTANCE.create(PasswordExpirationApi.class);
      // This is the same check as in the getter path: a null from create throws here, and the
      // previous delegate is left in place.
      Intrinsics.checkNotNullParameter(api, "<set-?>");
      this.delegate = api;
      return this.delegate.setPasswordExpirationApi(authHeader, passwordExpirationData, completion);
   }
}
