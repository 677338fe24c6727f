package androidx.compose.ui.platform;

import app.preferences.AppPreferences;

import com.philips.respironics.BaseApi;
import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.authorization.PCMSessionRequest;

/**
 * The app's auth header provider (AppComponent.provideAuthHeaderProvider; despite its package an app
 * class): each API call passes one of these headers first, and HeaderInterceptor signs the call
 * with it. The session header is built from the stored session on every call, so a refreshed
 * session is used at once.
 */
public final class AuthHeaderProvider {
    public final AppPreferences preferences;

    public AuthHeaderProvider(AppPreferences preferences) {
        this.preferences = preferences;
    }

    /** The signed-in user's session header. */
    public IAuthHeader g() {
        return new PCMSessionRequest(preferences.getUserSessionId(), preferences.getUserSessionKey());
    }

    public IAuthHeader authHeader() {
        return g();
    }

    public IAuthHeader getAuthHeader() {
        return g();
    }

    public IAuthHeader authorizationHeader() {
        return g();
    }

    public IAuthHeader carriersAuthHeader() {
        return g();
    }

    public IAuthHeader contactPreferenceAuthHeader() {
        return g();
    }

    /** Calls made before sign-in (registration, password reset) are signed with the application key. */
    public IAuthHeader guestAuthHeader() {
        return new PCMSessionRequest(BaseApi.API_HEADER, BaseApi.API_KEY);
    }
}
