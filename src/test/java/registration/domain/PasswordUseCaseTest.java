package registration.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.consent.PasswordValidationResult;
import app.registration.model.RegistrationFormModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Test;

/** The registration password rules: length, case, digit, special character, not the user name, confirmation. */
public class PasswordUseCaseTest {

    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own use case.
     */
    private final PasswordUseCase useCase = new PasswordUseCase();

    @SuppressWarnings("unchecked")
    private List<Object> check(String password) throws InterruptedException {
        RegistrationFormModel form = new RegistrationFormModel();
        form.password.set(password);
        form.email.set("sleeper@example.com");
        // The flow is only built here; nothing runs until toList collects it under runBlocking
        // below.
        Flow<?> flow = useCase.validatePasswordAllConditionSatisfied(form);
        return (List<Object>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.toList(flow, new ArrayList<>(), continuation));
    }

    @Before
    public void clearRuleFlags() throws InterruptedException {
        // An empty password emits nothing and clears the rule flags the form keeps between checks.
        assertTrue(check("").isEmpty());
    }

    @Test
    public void passwordMeetingEveryRuleReportsEachRuleThenDone() throws InterruptedException {
        // "Night0wl!" has 9 characters, both cases, the digit 0 and "!", and contains neither
        // "sleeper" nor "password". Each rule reports true in this fixed order, and Done comes
        // only after all five.
        assertEquals(Arrays.asList(
                new PasswordValidationResult.CharLengthValidation(true),
                new PasswordValidationResult.UpperAndLowerCaseValidation(true),
                new PasswordValidationResult.NumbersValidation(true),
                new PasswordValidationResult.SpecialCharsValidation(true),
                new PasswordValidationResult.UsernameOrPasswordValidation(true),
                PasswordValidationResult.Done.INSTANCE), check("Night0wl!"));
    }

    @Test
    public void eachBrokenRuleIsReportedAndDoneIsNotGiven() throws InterruptedException {
        // "Sh0rt!" has 6 characters and fails as too short; the next password, with 21 characters,
        // fails the same rule as too long, while 9 passes.
        assertTrue(check("Sh0rt!").contains(new PasswordValidationResult.CharLengthValidation(false)));
        assertTrue(check("Twenty1Characters!xyz").contains(new PasswordValidationResult.CharLengthValidation(false)));
        // Every other rule is met, so only the missing capital letter should fail.
        assertTrue(check("nocapital0!").contains(new PasswordValidationResult.UpperAndLowerCaseValidation(false)));
        assertTrue(check("NoDigits!!").contains(new PasswordValidationResult.NumbersValidation(false)));
        assertTrue(check("NoSpecial00").contains(new PasswordValidationResult.SpecialCharsValidation(false)));
        // The part of the email before @ may not appear in the password, whatever its case.
        List<Object> withName = check("xSLEEPER1!y");
        assertTrue(withName.contains(new PasswordValidationResult.UsernameOrPasswordValidation(false)));
        assertFalse(withName.contains(PasswordValidationResult.Done.INSTANCE));
        // Nor may the word "password".
        assertTrue(check("MyPassword1!").contains(new PasswordValidationResult.UsernameOrPasswordValidation(false)));
    }

    @Test
    public void aSpaceStopsTheRuleChecks() throws InterruptedException {
        // With a space, the only state is Pending: no rule gives a verdict and Done never comes.
        assertEquals(Arrays.asList(PasswordValidationResult.Pending.INSTANCE), check("Night 0wl!"));
    }

    @Test
    public void confirmationMustMatchThePassword() {
        assertEquals(new PasswordValidationResult.ConfirmPasswordValidation(true), useCase.validateConfirmation("Night0wl!", "Night0wl!"));
        assertEquals(new PasswordValidationResult.ConfirmPasswordValidation(false), useCase.validateConfirmation("Night0wl!", "Night0wl?"));
        // A confirmation with a space gives Initial, not a false result, even though it also
        // differs from the password.
        assertEquals(PasswordValidationResult.Initial.INSTANCE, useCase.validateConfirmation("Night0wl!", "Night 0wl!"));
    }
}
