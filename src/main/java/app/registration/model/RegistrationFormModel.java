/*
 * Observable form state for a registration screen. The text inputs are ObservableField holders for
 * data binding, and country, countryCode, mode and countryCallingCode are plain values. The
 * constructor builds fresh defaults from a bit mask, and toString joins most fields into one text.
 * getTimezoneOffsetHours reports the device's current offset from UTC in hours, including daylight
 * saving.
 */
package app.registration.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public class RegistrationFormModel extends BaseObservable {
    /**
     * 2047 sets all eleven bits, 1 through 1024. Every holder starts with an empty string, country
     * and countryCode start as empty strings, and mode starts at 0.
     */
    public static RegistrationFormModel DEFAULT = new RegistrationFormModel(null, null, null, null, null, null, null, null, null, 0, null, 2047);
    public static final RegistrationFormModel EMPTY = null;

    public ObservableField<String> firstName;
    public ObservableField<String> lastName;
    public ObservableField<String> email;
    public ObservableField<String> confirmEmail;
    public ObservableField<String> password;
    public ObservableField<String> confirmPassword;
    public ObservableField<String> phone;
    public String country;
    public String countryCode;
    public int mode;
    /** The chosen country's calling code (0 when none is chosen). */
    public int countryCallingCode;
    public ObservableField<String> dsnNumber;

    public RegistrationFormModel() {
        this(null, null, null, null, null, null, null, null, null, 0, null, 2047);
    }

    public RegistrationFormModel(ObservableField firstName,
                                 ObservableField lastName,
                                 ObservableField email,
                                 ObservableField confirmEmail,
                                 ObservableField password,
                                 ObservableField confirmPassword,
                                 ObservableField phone,
                                 String country,
                                 String countryCode,
                                 int mode,
                                 ObservableField dsnNumber, int mask) {
        super();
        // Each bit builds one default and replaces the incoming argument, with one exception: mode
        // keeps the passed value when bit 512 is clear and becomes 0 when it is set.
        firstName = (mask & 1) != 0 ? new ObservableField<String>("") : null;
        lastName = (mask & 2) != 0 ? new ObservableField<String>("") : null;
        email = (mask & 4) != 0 ? new ObservableField<String>("") : null;
        confirmEmail = (mask & 8) != 0 ? new ObservableField<String>("") : null;
        password = (mask & 16) != 0 ? new ObservableField<String>("") : null;
        confirmPassword = (mask & 32) != 0 ? new ObservableField<String>("") : null;
        phone = (mask & 64) != 0 ? new ObservableField<String>("") : null;
        country = (mask & 128) != 0 ? "" : null;
        countryCode = (mask & 256) != 0 ? "" : null;
        mode = (mask & 512) != 0 ? 0 : mode;
        dsnNumber = (mask & 1024) != 0 ? new ObservableField<String>("") : null;

        // Any cleared bit other than 512 leaves a null that these checks throw on; mode is an int
        // and needs no check.
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(confirmEmail, "confirmEmail");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(dsnNumber, "dsnNumber");

        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.confirmEmail = confirmEmail;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.phone = phone;
        this.country = country;
        this.countryCode = countryCode;
        this.mode = mode;
        this.dsnNumber = dsnNumber;
    }

    @Override
    public String toString() {
        // Produces three lines: first and last name, then email, password and confirmPassword,
        // then phone, country and dsnNumber. confirmEmail, countryCode and mode are left out.
        StringBuilder sb = new StringBuilder();
        sb.append(this.firstName.get());
        sb.append(" ");
        sb.append(this.lastName.get());
        sb.append(" \n ");
        sb.append(this.email.get());
        sb.append(" ");
        sb.append(this.password.get());
        sb.append(" ");
        sb.append(this.confirmPassword.get());
        sb.append(" \n ");
        sb.append(this.phone.get());
        sb.append(" ");
        sb.append(this.country);
        sb.append(" ");
        sb.append(this.dsnNumber.get());

        return sb.toString();
    }

    public final double getTimezoneOffsetHours() {
        double dstOffsetHours;

        Calendar.getInstance().get(15);

        // Calendar fields 15 and 16 are ZONE_OFFSET and DST_OFFSET, both in milliseconds, for the
        // default time zone at the current instant.
        int zoneOffset = Calendar.getInstance().get(15);
        dstOffsetHours = Calendar.getInstance().get(16);

        // The sum is divided by 3,600,000 ms per hour. For example, UTC+5:30 without daylight
        // saving gives 19,800,000 / 3,600,000 = 5.5, and UTC+1 in summer time gives (3,600,000 +
        // 3,600,000) / 3,600,000 = 2.0.
        return (double) (dstOffsetHours + (double) zoneOffset) / (double) 3600000;
    }
}
