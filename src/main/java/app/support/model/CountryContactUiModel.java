/*
 * Holds the contact details shown for a country as ten nullable strings, with value equality, a
 * null-tolerant hash and a labelled text form. Both constructors leave every field null, so values
 * only arrive by assigning the public fields afterwards. equals and hashCode read all ten fields,
 * so any later assignment changes their results, and an instance used as a map key must not be
 * changed while it is stored.
 */
package app.support.model;

import kotlin.jvm.internal.Intrinsics;

import app.analysis.TextAppender;

public final class CountryContactUiModel {
    public static CountryContactUiModel instance;

    /**
     * Every field is public and mutable, and none is checked for null anywhere in this class.
     */
    public String availableHours;

    public String contactEmail;

    /**
     * contactNumberPostfix belongs with the primary number fields in equals, hashCode and
     * toString, where it comes right after primaryContactNumberPrefix.
     */
    public String contactNumberPostfix;

    public String contactSupportUrl;

    public String contactSupportUrlPrefix;

    public String primaryContactNumber;

    public String primaryContactNumberPrefix;

    public String secondaryContactNumber;

    public String secondaryContactPostfix;

    public String secondaryContactPrefix;

    public CountryContactUiModel() {
        // 1023 has the low ten bits set, one bit for each of the ten string arguments, and every
        // argument is null here as well.
        this((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 1023);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryContactUiModel)) {
            return false;
        }
        CountryContactUiModel countryContactUiModel = (CountryContactUiModel) obj;
        // Fields are compared pairwise with areEqual, which counts two nulls as equal and stops at
        // the first mismatch.
        if (!Intrinsics.areEqual(this.availableHours, countryContactUiModel.availableHours)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactEmail, countryContactUiModel.contactEmail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactSupportUrl, countryContactUiModel.contactSupportUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactSupportUrlPrefix, countryContactUiModel.contactSupportUrlPrefix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primaryContactNumber, countryContactUiModel.primaryContactNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primaryContactNumberPrefix, countryContactUiModel.primaryContactNumberPrefix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactNumberPostfix, countryContactUiModel.contactNumberPostfix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondaryContactNumber, countryContactUiModel.secondaryContactNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondaryContactPrefix, countryContactUiModel.secondaryContactPrefix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondaryContactPostfix, countryContactUiModel.secondaryContactPostfix)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step adds a field's hash, or 0 for null, then multiplies by 31. Example: with only
        // availableHours set to "a" (hash 97), the result is 97 times 31 to the ninth power,
        // wrapping on int overflow.
        int result = (this.availableHours == null ? 0 : this.availableHours.hashCode()) * 31;
        result = (result + (this.contactEmail == null ? 0 : this.contactEmail.hashCode())) * 31;
        result = (result + (this.contactSupportUrl == null ? 0 : this.contactSupportUrl.hashCode())) * 31;
        result = (result + (this.contactSupportUrlPrefix == null ? 0 : this.contactSupportUrlPrefix.hashCode())) * 31;
        result = (result + (this.primaryContactNumber == null ? 0 : this.primaryContactNumber.hashCode())) * 31;
        result = (result + (this.primaryContactNumberPrefix == null ? 0 : this.primaryContactNumberPrefix.hashCode())) * 31;
        result = (result + (this.contactNumberPostfix == null ? 0 : this.contactNumberPostfix.hashCode())) * 31;
        result = (result + (this.secondaryContactNumber == null ? 0 : this.secondaryContactNumber.hashCode())) * 31;
        result = (result + (this.secondaryContactPrefix == null ? 0 : this.secondaryContactPrefix.hashCode())) * 31;
        // The last field is added without a further multiply, so the order of the fields here
        // fixes the hash value.
        String str = this.secondaryContactPostfix;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text lists every field in the same order that equals compares them, and
        // StringBuilder shows a null field as the word null.
        StringBuilder builder = new StringBuilder("CountrySpecificContactUiModel(availableHours=");
        builder.append(this.availableHours);
        builder.append(", contactEmail=");
        builder.append(this.contactEmail);
        builder.append(", contactSupportUrl=");
        builder.append(this.contactSupportUrl);
        builder.append(", contactSupportUrlPrefix=");
        builder.append(this.contactSupportUrlPrefix);
        builder.append(", primaryContactNumber=");
        builder.append(this.primaryContactNumber);
        builder.append(", primaryContactNumberPrefix=");
        builder.append(this.primaryContactNumberPrefix);
        builder.append(", contactNumberPostfix=");
        builder.append(this.contactNumberPostfix);
        builder.append(", secondaryContactNumber=");
        builder.append(this.secondaryContactNumber);
        builder.append(", secondaryContactPrefix=");
        builder.append(this.secondaryContactPrefix);
        builder.append(", secondaryContactPostfix=");
        // The last value and the closing parenthesis go to TextAppender.appendAll, and the string
        // it returns is the result.
        return TextAppender.appendAll(builder, this.secondaryContactPostfix, ')');
    }

    // The arguments are not stored; every field starts out null.
    public CountryContactUiModel(String availableHours, String contactEmail, String contactSupportUrl, String contactSupportUrlPrefix, String primaryContactNumber, String primaryContactNumberPrefix, String contactNumberPostfix, String secondaryContactNumber, String secondaryContactPrefix, String secondaryContactPostfix, int mask) {
    }
}
