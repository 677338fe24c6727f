/*
 * Validates registration form fields and wraps each answer in a result object for the caller. The
 * name and phone checks are pure string tests that yield 1 or 2. The email match is delegated to
 * EmailUseCase and the DSN check to DsnNumberValidationUseCase, while keyForValue searches
 * CountryCodeMapper's map in reverse. No shown method keeps state between calls.
 */
package registration.domain;

import app.consent.AccountCancelled;
import app.consent.DsnResult;
import app.consent.SignalState;
import app.consent.UiState;
import app.consent.ValidationResult;

import app.binding.AppRepository;

import app.analysis.CodecUtils;

import app.dsn.DsnNumberValidationUseCase;

import metadata.FrameMetadata;

import analytics.AnalyticsTracker;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class RegistrationValidator {

    public RegistrationValidator(EmailUseCase emailChecker,
                                 PasswordUseCase passwordUseCase,
                                 CountryCodeMapper countryCodeMapper,
                                 DsnNumberValidationUseCase dsnValidator,
                                 FrameMetadata settings,
                                 AppRepository repository,
                                 CodecUtils remoteConfig,
                                 AnalyticsTracker adobeAnalyticsInterface) {
        this.emailChecker = emailChecker;
        this.passwordUseCase = passwordUseCase;
        this.countryCodeMapper = countryCodeMapper;
        this.dsnValidator = dsnValidator;
        this.settings = settings;
        this.repository = repository;
        this.remoteConfig = remoteConfig;
        this.adobeAnalytics = adobeAnalyticsInterface;
        // Matches words of ASCII letters or digits joined by single spaces: "Ann Lee" passes, but
        // "Ann  Lee", a leading space or "O'Neil" fails.
        this.nameRegex = "^[a-zA-Z0-9]+(?: [a-zA-Z0-9]+)*$";
    }

    public final boolean isRequiredFieldInvalid(String input, boolean isRequired) {
        // Empty input with isRequired false gives true; otherwise the result is whether the text
        // is longer than five characters. So a required "12345" gives false and "123456" gives
        // true. Null input throws in both branches.
        return isRequired || input.length() != 0 ? input.length() > 5 : true;
    }

    public final ValidationResult validateFirstName(String
                                                            firstName) {
        // Stays 1 unless the name is empty or fails nameRegex, in which case it becomes 2: "Ann"
        // gives 1, "Ann-Marie" gives 2.
        byte valid = 1;
        if ((firstName.length() == 0 || !Pattern.matches(this.nameRegex, (CharSequence)firstName))) {
            valid = 2;
        }
        return new ValidationResult.FirstNameValidation(valid);
    }

    public final ValidationResult validateLastName(String lastName) {
        byte valid = 1;
        if ((lastName.length() == 0 || !Pattern.matches(this.nameRegex, (CharSequence)lastName))) {
            valid = 2;
        }
        return new ValidationResult.LastNameValidation(
                valid);
    }

    public final ValidationResult validatePhoneNumber(String phoneNumber, boolean isRequired) {
        byte valid;
        // A true answer from isRequiredFieldInvalid maps to 1 and false to 2, so an empty optional
        // number yields 1.
        if (this.isRequiredFieldInvalid(phoneNumber, isRequired)) {
            valid = 1;
        } else {
            valid = 2;
        }
        return new ValidationResult.PhoneNumberValidation(valid);
    }

    public final UiState validateEmailMatch(String
                                                    confirmEmail, String email) {
        int result;
        if (this.emailChecker.isSameEmail(confirmEmail, email)) {
            result = 1;
        } else {
            result = 2;
        }

        return new AccountCancelled.Outcome(result);
    }

    public final UiState validateDsnNumber(String dsnNumber) {
        // A valid number gives the shared Dismissed instance; any other gives a new GenericFailure
        // carrying 5.
        return this.dsnValidator.isValid(dsnNumber) ? SignalState.Dismissed.instance :
                new DsnResult.GenericFailure(5);
    }

    /**
     * Returns a country code whose mapped value equals value, or null if none does. Matches are
     * collected in the underlying HashMap's iteration order. When several codes share a value,
     * which one is returned depends on that order, not on the declaration order of Country.
     */
    public final String keyForValue(int value) {
        Map<String, Integer> countryMap = this.countryCodeMapper.getCountryMap();
        LinkedHashMap<String, Integer> filteredMap = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> entry : countryMap.entrySet()) {
            if (value == entry.getValue().intValue()) {
                filteredMap.put(entry.getKey(),
                        entry.getValue());
            }
        }

        return (String) kotlin.collections.CollectionsKt.firstOrNull(filteredMap.keySet());
    }

    public final EmailUseCase emailChecker;
    public final PasswordUseCase passwordUseCase;
    public final CountryCodeMapper countryCodeMapper;
    public final DsnNumberValidationUseCase dsnValidator;
    public final FrameMetadata settings;
    public final AppRepository repository;
    public final CodecUtils remoteConfig;
    public final AnalyticsTracker adobeAnalytics;
    public final String nameRegex;
}
