package consent

import app.consent.UiState

/** Server answers about a phone number: InvalidFormat when the server reports "InvalidPhoneFormat". */
sealed class PhoneResult : UiState {
    class InvalidFormat(val reason: Int) : PhoneResult()
}
