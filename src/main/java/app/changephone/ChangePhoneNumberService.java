package app.changephone;

/** The change-phone remote source (ChangePhoneNumberViewModel2: the API and the auth header provider). */
public interface ChangePhoneNumberService extends changephone.ChangePhoneSource {
}
