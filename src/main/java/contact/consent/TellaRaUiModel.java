/*
 * Holds one carrier's contact-consent choices: whether text and email contact are allowed, plus
 * the phone number and email address used for them. The no-argument constructor passes mask 31, so
 * both flags become false, both strings become empty and carrierGuid stays null. Equality, hash
 * and string form all cover the same five fields, so two models holding the same values compare
 * equal and hash alike.
 */
package contact.consent;

import kotlin.jvm.internal.Intrinsics;

public final class TellaRaUiModel {
    public String carrierGuid;
    public boolean contactByText;
    public String mobilePhone;
    public boolean contactByEmail;
    public String email;

    public TellaRaUiModel() {
        // Mask 31 sets bits 1, 2, 4, 8 and 16. The constructor reads bits 2 to 16, so both flags
        // and both strings take their defaults. Bit 1 is never tested, and carrierGuid simply
        // keeps the null passed here.
        this((String) null, false, (String) null, false, (String) null, 31);
    }

    // The mask marks which arguments take their default values instead of the values passed.
    public TellaRaUiModel(String carrierGuid, boolean contactByText, String mobilePhone, boolean contactByEmail, String email, int $mask) {
        String mobilePhone2;
        String email2;
        // Bit 2 forces contactByText to false, and bit 8 does the same for contactByEmail below.
        // For example, mask 10 clears both flags but keeps the passed strings.
        boolean contactByText2 = ($mask & 2) != 0 ? false : contactByText;
        // Bit 4 yields an empty mobilePhone; without it the argument is kept. Bit 16 does the same
        // for email.
        if (($mask & 4) != 0) {
            mobilePhone2 = "";
        } else {
            mobilePhone2 = mobilePhone;
        }
        boolean contactByEmail2 = ($mask & 8) != 0 ? false : contactByEmail;
        if (($mask & 16) != 0) {
            email2 = "";
        } else {
            email2 = email;
        }
        String mobilePhone3 = mobilePhone2;
        // These checks run after defaults are applied, so a null mobilePhone or email gets through
        // only when its default bit is set; otherwise checkNotNullParameter throws.
        Intrinsics.checkNotNullParameter(mobilePhone3, "mobilePhone");
        Intrinsics.checkNotNullParameter(email2, "email");
        // carrierGuid keeps the argument; its default is null.
        this.carrierGuid = carrierGuid;
        this.contactByText = contactByText2;
        this.mobilePhone = mobilePhone3;
        this.contactByEmail = contactByEmail2;
        this.email = email2;
    }

    @Override
    public boolean equals(Object other) {
        // Fields are compared in declaration order. Intrinsics.areEqual treats two nulls as equal,
        // so two models with null carrierGuid can still match.
        if (this == other) {
            return true;
        }
        if (!(other instanceof TellaRaUiModel)) {
            return false;
        }
        TellaRaUiModel tellaRaUiModel = (TellaRaUiModel) other;
        if (!Intrinsics.areEqual(this.carrierGuid, tellaRaUiModel.carrierGuid)) {
            return false;
        }
        if (this.contactByText != tellaRaUiModel.contactByText) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobilePhone, tellaRaUiModel.mobilePhone)) {
            return false;
        }
        if (this.contactByEmail != tellaRaUiModel.contactByEmail) {
            return false;
        }
        return Intrinsics.areEqual(this.email, tellaRaUiModel.email);
    }

    @Override
    public int hashCode() {
        String guid = this.carrierGuid;
        // The hash uses the 31-multiplier pattern over the fields in declaration order. A null
        // carrierGuid adds 0, and each boolean adds 1 when true and 0 when false.
        int result = guid == null ? 0 : guid.hashCode();
        int i = 1;
        int result2 = (result * 31) + (this.contactByText ? 1 : 0);
        // mobilePhone and email are hashed without a null check, relying on the constructor having
        // rejected null for both.
        int result3 = (result2 * 31) + this.mobilePhone.hashCode();
        if (!this.contactByEmail) {
            i = 0;
        }
        return (((result3 * 31) + i) * 31) + this.email.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TellaRaUiModel(carrierGuid=");
        stringBuilder.append(this.carrierGuid);
        stringBuilder.append(", contactByText=");
        stringBuilder.append(this.contactByText);
        stringBuilder.append(", mobilePhone=");
        stringBuilder.append(this.mobilePhone);
        stringBuilder.append(", contactByEmail=");
        stringBuilder.append(this.contactByEmail);
        stringBuilder.append(", email=");
        stringBuilder.append(this.email);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
