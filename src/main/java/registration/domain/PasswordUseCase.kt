/*
 * Checks a registration password against five rules and reports each rule's outcome as a
 * PasswordValidationResult, which is the single type behind both import aliases.
 * validatePasswordAllConditionSatisfied builds a cold Flow that runs the rule checks in a fixed
 * order when collected. Each check writes its flag on the formState model and then emits a result.
 * The flags carry over between calls, so a rule that was already met emits nothing the next time
 * it passes. validateConfirmation returns one plain value and never touches formState.
 */
package registration.domain

import app.consent.PasswordValidationResult as DeletionProcessSignal
import app.consent.PasswordValidationResult as PasswordFieldState
import app.registration.model.PasswordFieldModel
import app.registration.model.RegistrationFormModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class PasswordUseCase {
    /**
     * Created once per use case, so every flag set by the update methods is still there on the
     * next validation call.
     */
    private val formState = PasswordFieldModel.DEFAULT
    private val space = " "
    fun validatePasswordAllConditionSatisfied(
        formModel: RegistrationFormModel
    ): Flow<DeletionProcessSignal> {
        // A null password becomes empty and goes to the resetErrors branch.
        val password = formModel.password.get().orEmpty()
        val email = formModel.email.get()?.trim()?.toString().orEmpty().trim()
        val emailPrefix =
            if (email.contains("@")) email.split("@")[0] else ""
        // The password and email are read now, but the flags are only updated when the returned
        // flow is collected.
        return flow {
            if (password.isEmpty()) {
                formState.resetErrors()
            } else if (password.contains(space)) {
                // A password with a space emits only Pending and skips every rule, so the flags
                // keep their earlier values.
                emit(PasswordFieldState.Pending.INSTANCE)
            } else {
                updateLengthCondition(password, this)
                updateUpperAndLowerCondition(password, this)
                updateDigitCondition(password, this)
                updateSpecialCharCondition(password, this)
                updateNotUsernameCondition(password, emailPrefix, this)
                // Every rule is satisfied
                if (formState.hasNumbers.get() &&
                    formState.hasLengthGreater8.get() &&
                    formState.hasSpecialChars.get() &&
                    formState.hasUpperLowerCase.get() &&
                    formState.mustNotContainUsernamePwd.get()
                )
                    // Done is emitted only when all five flags are true after every update
                    // above has run. Moving this check earlier would read stale flags.
                    emit(PasswordFieldState.Done.INSTANCE)
            }
        }
    }

    /**
     * Sets hasNumbers to true and emits true only on a change from false. A failing password
     * always sets false and emits false. For example, "abc1" then "abc12" emits
     * NumbersValidation(true) once.
     */
    private suspend fun updateDigitCondition(
        password: String,
        stream: FlowCollector<DeletionProcessSignal>
    ) {
        if (password.matches(".*[0-9]+.*".toRegex()) &&
            !formState.hasNumbers.get()
        ) {
            formState.hasNumbers.set(true)
            stream.emit(PasswordFieldState.NumbersValidation(true))
        } else if (!password.matches(".*[0-9]+.*".toRegex())) {
            formState.hasNumbers.set(false)
            stream.emit(
                PasswordFieldState.NumbersValidation(
                    false
                )
            )
        }
    }

    private suspend fun updateLengthCondition(
        password: String,
        stream: FlowCollector<DeletionProcessSignal>
    ) {
        // The range is inclusive on the trimmed length: 7 characters fail, 8 and 20 pass, 21 fail.
        if ((password.trim().length in 8..20) &&
            formState.hasLengthGreater8.get().not()
        ) {
            formState.hasLengthGreater8.set(true)
            stream.emit(PasswordFieldState.CharLengthValidation(true))
        } else if (password.trim().length !in 8..20) {
            formState.hasLengthGreater8.set(false)
            stream.emit(
                PasswordFieldState.CharLengthValidation(
                    false
                )
            )
        }
    }

    private suspend fun updateSpecialCharCondition(
        password: String, stream: FlowCollector<DeletionProcessSignal>
    ) {
        // matches() must cover the whole string, so the leading and trailing .* let one listed
        // punctuation character anywhere be enough.
        if (Regex(".*[\\\\@~'!#%^*+={}|:,;/?._&/[\\[\\]]/].*\$").matches(password) && !formState.hasSpecialChars.get()
        ) {
            formState.hasSpecialChars.set(true)
            stream.emit(PasswordFieldState.SpecialCharsValidation(true))
        } else if (!Regex(".*[\\\\@~'!#%^*+={}|:,;/?._&/[\\[\\]]/].*\$").matches(
                password
            )
        ) {
            formState.hasSpecialChars.set(false)
            stream.emit(PasswordFieldState.SpecialCharsValidation(false))
        }
    }

    private suspend fun updateUpperAndLowerCondition(
        password: String, stream: FlowCollector<DeletionProcessSignal>
    ) {
        // Only ASCII A-Z and a-z count. "abcDEF" passes, but "abcdef" fails.
        if (hasUpperAndLowerCase(password) && !formState.hasUpperLowerCase.get()
        ) {
            formState.hasUpperLowerCase.set(true)
            stream.emit(PasswordFieldState.UpperAndLowerCaseValidation(true))
        } else if (!hasUpperAndLowerCase(password)) {
            formState.hasUpperLowerCase.set(false)
            stream.emit(
                PasswordFieldState.UpperAndLowerCaseValidation(
                    false
                )
            )
        }
    }

    private suspend fun updateNotUsernameCondition(
        password: String, emailName: String, stream: FlowCollector<DeletionProcessSignal>
    ) {
        val key = formState.keyPassword.lowercase()
        if (!(emailName.isSameIgnoringCase(password) ||
                    password.lowercase().contains(key, true)) &&
            !formState.mustNotContainUsernamePwd.get()
        ) {
            formState.mustNotContainUsernamePwd.set(true)
            stream.emit(
                PasswordFieldState.UsernameOrPasswordValidation(
                    true
                )
            )
        } else if (emailName.isSameIgnoringCase(password) || password.lowercase()
                .contains(key, true)
        ) {
            formState.mustNotContainUsernamePwd.set(false)
            stream.emit(PasswordFieldState.UsernameOrPasswordValidation(false))
        }
    }

    // True when this string is non-empty and occurs in [other], ignoring case
    private fun String.isSameIgnoringCase(other: String): Boolean {
        // The isNotEmpty guard stops an email without "@" from failing every password, because
        // every string contains "".
        return this.isNotEmpty() && other.contains(this, true)
    }

    fun validateConfirmation(
        password: String,
        confirmPassword: String
    ): DeletionProcessSignal =
        when {
            // A space in the confirmation gives Initial even when both strings are equal.
            confirmPassword.contains(space) -> PasswordFieldState.Initial.INSTANCE
            // Equality is exact and case-sensitive, so "Abc" against "abc" gives false.
            password == confirmPassword -> PasswordFieldState.ConfirmPasswordValidation(true)
            else -> PasswordFieldState.ConfirmPasswordValidation(false)
        }

    private fun hasUpperAndLowerCase(password: String): Boolean {
        val uppercasePattern = Regex(".*[A-Z]+.*")
        val lowercasePattern = Regex(".*[a-z]+.*")
        return password.matches(uppercasePattern) && password.matches(
            lowercasePattern
        )
    }
}
