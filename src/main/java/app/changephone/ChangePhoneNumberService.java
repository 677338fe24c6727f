package app.changephone;

/** The change-phone remote source (ChangePhoneNumberRemoteDataSourceImpl: the API and the auth header provider). */
public interface ChangePhoneNumberService extends changephone.ChangePhoneSource {
}
