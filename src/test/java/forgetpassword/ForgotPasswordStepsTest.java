/*
 * Runs the three forgot-password steps against a local BackendServer: ask for an emailed passcode,
 * verify a wrong and then the right passcode, and reset the password. setUp builds the three use
 * cases, each over its own SourceWrapper and remote data source. All three share one
 * AppPreferences, which points at the server, and one header provider. Each step gives a flow of
 * UI states, and collect turns it into a list so states can be checked by position. The send step
 * must run first, because the test reads the passcode the server recorded on the account and
 * verifies with it.
 */
package forgetpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.platform.AuthHeaderProvider;

import app.analysis.CodecUtils;
import app.api.ApiClient;
import app.consent.ForgotPasswordOtpState;
import app.consent.ResetPasswordState;
import app.consent.UiState;
import app.consent.VerifyPasscodeState;
import app.forgotpassword.remote.ForgotPasswordRemoteDataSourceImpl;
import app.preferences.AppPreferences;
import app.sleep.data.SourceWrapper;

import com.philips.respironics.forgotpassword.OTPbyEmailRequest;
import com.philips.respironics.forgotpassword.ResetPasswordRequest;
import com.philips.respironics.forgotpassword.VerifyPasscodeRequest;

import forgotpassword.ForgotPasswordApiClient;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/**
 * The forgot-password steps against the backend stand-in (SendOneTimePasswordByEmail,
 * VerifyOneTimePassword, ResetPassword, guest-signed), each through the use-case link the view
 * model's coroutines use: a wrong passcode is not valid, the emailed one lets the password be reset.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordStepsTest {

    private BackendServer server;
    /**
     * Kept so the test can read back the passcode the server writes into this account's JSON data
     * after the send step.
     */
    private Store.Account account;
    private GetOTPByEmailUseCase sendCode;
    private VerifyPasscodeUseCase verifyCode;
    private ResetPasswordUseCase reset;

    @Before
    public void setUp() throws Exception {
        // Each test starts its own server and stops it in tearDown, so accounts and passcodes
        // never carry over between tests.
        server = new BackendServer().start(0);
        // The address given here must match the one used in every request below, or the server
        // would not find the account.
        account = server.store.addAccount("sleeper@example.com", "Secret123!");
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("forgot-test", 0));
        // The base URL is stored before ApiClient.init runs with these preferences.
        prefs.setServiceBaseUrl(server.url());
        ApiClient.init(false, prefs);
        AuthHeaderProvider headers = new AuthHeaderProvider(prefs);
        // The three chains are built the same way but are separate objects; only the preferences
        // and the header provider are shared.
        sendCode = new GetOTPByEmailUseCase(new SourceWrapper(new ForgotPasswordRemoteDataSourceImpl(new ForgotPasswordApiClient(), headers)), new CodecUtils());
        verifyCode = new VerifyPasscodeUseCase(new SourceWrapper(new ForgotPasswordRemoteDataSourceImpl(new ForgotPasswordApiClient(), headers)), new CodecUtils());
        reset = new ResetPasswordUseCase(new SourceWrapper(new ForgotPasswordRemoteDataSourceImpl(new ForgotPasswordApiClient(), headers)), new CodecUtils());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Blocks the test thread until the flow completes, keeping every emitted state in emission
     * order; a flow that never completes would hang the test here.
     */
    private static List<Object> collect(Flow<?> flow) throws Exception {
        List<Object> states = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.toCollection(flow, states, cont));
        return states;
    }

    /**
     * Wraps the VerifyPasscodeSuspend step in a cold flow so that its emissions can be collected,
     * checks the Placeholder and Idle states that come first, and returns the server's valid flag.
     */
    private boolean verify(String code) throws Exception {
        VerifyPasscodeSuspend step = new VerifyPasscodeSuspend(verifyCode, new VerifyPasscodeRequest(code, "sleeper@example.com"));
        List<Object> states = collect(FlowKt.flow((collector, cont) -> step.verifyPasscode(collector, cont)));
        assertEquals(UiState.Placeholder.INSTANCE, states.get(0));
        assertEquals(UiState.Idle.INSTANCE, states.get(1));
        // If the third state is not VerifyPasscodeSuccess, this cast throws and fails the test
        // instead of returning false.
        return ((VerifyPasscodeState.VerifyPasscodeSuccess) states.get(2)).verifyPasscodeResponse.getValid();
    }

    @Test
    public void emailedPasscodeLetsThePasswordBeReset() throws Exception {
        List<Object> sent = collect(GetOtpByEmailContinuationKt.getOTPbyEmail(sendCode, new OTPbyEmailRequest("sleeper@example.com")));
        assertTrue(((ForgotPasswordOtpState.OtpSent) sent.get(1)).otpSent);
        // Reads LastPasscode from the "accounts" object of the account's JSON, where the server
        // keeps the code it emailed.
        String code = account.data.getAsJsonObject("accounts").get("LastPasscode").getAsString();

        // The harmless mistake: a passcode that was not sent.
        String wrong = code.equals("000000") ? "111111" : "000000";
        // The wrong code always differs from the sent one: a sent "000000" makes it "111111", and
        // any other sent code makes it "000000".
        assertFalse(verify(wrong));
        // Runs after the failed try, so it also shows that one wrong passcode does not cancel the
        // emailed one.
        assertTrue(verify(code));

        List<Object> done = collect(ResetPasswordContinuationKt.resetPassword(reset, new ResetPasswordRequest("NewSecret456!", "sleeper@example.com")));
        assertTrue(done.get(2) instanceof ResetPasswordState.ResetPasswordSuccess);
        // Checked on the server's own store, not through the app, so a reset that only reported
        // success would fail here.
        assertEquals("NewSecret456!", server.store.account("sleeper@example.com").password);
    }
}
