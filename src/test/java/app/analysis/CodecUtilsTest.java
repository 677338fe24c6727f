package app.analysis;

import static org.junit.Assert.assertEquals;

import api.error.ApiErrorResponse;
import app.consent.InitialState;
import app.consent.OtherErrorState;
import app.consent.UiState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The server-error mapping every use case hands its API errors to. */
public class CodecUtilsTest {

    private final CodecUtils mapper = new CodecUtils();

    private static ApiErrorResponse error(int status, int code, String message) {
        return new ApiErrorResponse(status, code, message, 0);
    }

    @Test
    public void serverErrorsMapToTheStatesTheScreensShow() {
        List<String> looked = new ArrayList<>();
        kotlin.jvm.functions.Function1<String, UiState> lookup = key -> {
            looked.add(key);
            return InitialState.INSTANCE;
        };
        // Code 9: the signature checks by message text; a clock skew wins over a hash failure.
        assertEquals(new OtherErrorState(555), mapper.resolveResponse(error(400, 9, "Timestamp differs by more than 5 minutes"), lookup));
        assertEquals(new OtherErrorState(401), mapper.resolveResponse(error(400, 9, "Hash check failed."), lookup));
        assertEquals(new OtherErrorState(555), mapper.resolveResponse(error(400, 9, "Hash check failed. Timestamp differs by more than 5 minutes"), lookup));
        assertEquals(new OtherErrorState(9), mapper.resolveResponse(error(400, 9, "Something else"), lookup));
        // Code 2: the screen's own lookup gets the text after the first dot.
        assertEquals(InitialState.INSTANCE, mapper.resolveResponse(error(400, 2, "User.EmailInUse.Detail"), lookup));
        mapper.resolveResponse(error(400, 2, "NoDotHere"), lookup);
        assertEquals(List.of("EmailInUse", ""), looked);
        // Other codes: the known HTTP statuses become the state, any other status keeps the code.
        assertEquals(new OtherErrorState(503), mapper.resolveResponse(error(503, 7, "down"), lookup));
        assertEquals(new OtherErrorState(7), mapper.resolveResponse(error(418, 7, "teapot"), lookup));
    }

    @Test
    public void firstMapperWithAnAnswerWinsElseTheLocalServerError() {
        assertEquals(new OtherErrorState(1002), mapper.executeFirstNonSuccess());
        assertEquals(new OtherErrorState(1002), mapper.executeFirstNonSuccess(() -> new OtherErrorState(5)));
        assertEquals(InitialState.INSTANCE, mapper.executeFirstNonSuccess(() -> new OtherErrorState(5), () -> InitialState.INSTANCE, () -> {
            throw new AssertionError("mappers after an answer are not run");
        }));
    }
}
