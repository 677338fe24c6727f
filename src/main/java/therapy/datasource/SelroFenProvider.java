/*
 * Implements SelroFenContract on top of BaseApiManager by holding a dispatcher, a nullable
 * SelroFenApi and a nullable AuthHeaderProvider. All three are set once in the constructor.
 * getSelroFen hands this provider and the caller's continuation to a static helper, which does the
 * request.
 */
package therapy.datasource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import com.philips.respironics.selrofen.SelroFenApi;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SelroFenProvider extends BaseApiManager implements SelroFenContract {

    @NonNull
    public final CoroutineDispatcher component;
    @Nullable
    public final SelroFenApi selroFenApi;

    @Nullable
    public final AuthHeaderProvider view;

    public SelroFenProvider(
            @NonNull final CoroutineDispatcher component,
            @Nullable final SelroFenApi selroFenApi,
            @Nullable final AuthHeaderProvider view) {
        this.component = component;
        this.selroFenApi = selroFenApi;
        this.view = view;
    }

    /** The patient's devices from the server (GetSelroFenCoroutine.kt). */
    @Override
    public Object getSelroFen(kotlin.coroutines.Continuation<? super BaseApiManager.ApiResult<com.philips.respironics.selrofen.SelroFenResponse>> continuation) {
        // As with any Kotlin suspend function seen from Java, the returned Object is either the
        // finished ApiResult or the coroutine-suspended marker, and a suspended call later resumes
        // the continuation.
        return GetSelroFenCoroutineKt.getSelroFen(this, continuation);
    }


}
