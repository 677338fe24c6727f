package api.error;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/**
 * The error mapping's branches that a call through the backend stand-in does not reach (those are in
 * HeaderInterceptorTest): error bodies without the server's fields, answers without a result, and
 * failures that are not the network's.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseApiManagerTest {

    private final BaseApiManager manager = new BaseApiManager() { };

    private ApiErrorResponse error(Function1<Object, Object> call) throws InterruptedException {
        @SuppressWarnings("unchecked")
        Function1<kotlin.coroutines.Continuation<? super Response<Object>>, Object> apiCall =
                (Function1<kotlin.coroutines.Continuation<? super Response<Object>>, Object>) (Function1) call;
        BaseApiManager.ApiResult<?> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> manager.apiCall(apiCall, cont));
        return ((BaseApiManager.ApiResult.ApiError) result).getErrorType();
    }

    private static ResponseBody body(String text) {
        return ResponseBody.create(text, MediaType.parse("application/json"));
    }

    @Test
    public void errorBodiesWithoutTheServersFieldsKeepTheStatus() throws Exception {
        // Not JSON (a proxy's error page): the status with the technical error 1002.
        ApiErrorResponse page = error(c -> Response.error(502, body("<html>Bad Gateway</html>")));
        assertEquals(502, page.httpStatusCode);
        assertEquals(1002, page.errorCode);
        assertEquals("", page.errorMessage);

        // JSON without ErrorCode/ErrorMessage: code 0 and an empty message.
        ApiErrorResponse bare = error(c -> Response.error(500, body("{\"Message\":\"oops\"}")));
        assertEquals(500, bare.httpStatusCode);
        assertEquals(0, bare.errorCode);
        assertEquals("", bare.errorMessage);
    }

    @Test
    public void anAnswerWithoutAResultOrAFailureNotOfTheNetworkIsTheTechnicalError() throws Exception {
        // A successful status without a body is still an error.
        ApiErrorResponse empty = error(c -> Response.success(204, null));
        assertEquals(204, empty.httpStatusCode);
        assertEquals(1002, empty.errorCode);

        // A failure that is not the network's (an answer that does not parse): no status, 1002.
        ApiErrorResponse parse = error(c -> {
            throw new IllegalStateException("Expected BEGIN_OBJECT but was STRING");
        });
        assertEquals(0, parse.httpStatusCode);
        assertEquals(1002, parse.errorCode);
    }
}
