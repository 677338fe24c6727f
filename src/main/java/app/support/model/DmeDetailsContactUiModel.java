/*
 * Holds a contact record of fourteen nullable strings plus a list of DMEContactInfoResponse
 * entries, with value equality, a hash and a labelled text form over all fifteen fields. The
 * constructor reads only its mask: every string starts null, and contactInfo starts as an empty
 * list when bit 1024 is set. The no-argument constructor passes 32767, so it always yields that
 * state, and real values arrive by assigning the public fields. equals, hashCode and toString all
 * visit the fields in one fixed order.
 */
package app.support.model;

import kotlin.jvm.internal.Intrinsics;

import com.philips.respironics.account.linkage.DMEContactInfoResponse;

import java.util.ArrayList;
import java.util.List;

import app.analysis.TextAppender;

public final class DmeDetailsContactUiModel {
    public static DmeDetailsContactUiModel instance;

    public String address;

    public String address2;

    public String city;

    /**
     * cityStateCountry is kept apart from city, state and country, and it is compared and hashed
     * on its own.
     */
    public String cityStateCountry;

    /**
     * This is the one field whose hash is taken without a null check, so it must stay non-null
     * after any later assignment.
     */
    public List<DMEContactInfoResponse> contactInfo;

    public String country;

    public String displayName;

    public String firstName;

    public String lastName;

    public String logoUrl;

    public String orgName;

    public String phone;

    public String pointOfContactDetails;

    public String postalCode;

    public String state;

    public DmeDetailsContactUiModel() {
        // 32767 sets the low fifteen bits, including 1024, so contactInfo becomes a new empty list
        // and the null check in the main constructor passes.
        this((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (List) null, (String) null, (String) null, (String) null, (String) null, 32767);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuits first; null or any object of another class is unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DmeDetailsContactUiModel)) {
            return false;
        }
        DmeDetailsContactUiModel dmeDetailsContactUiModel = (DmeDetailsContactUiModel) obj;
        if (!Intrinsics.areEqual(this.address, dmeDetailsContactUiModel.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address2, dmeDetailsContactUiModel.address2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, dmeDetailsContactUiModel.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, dmeDetailsContactUiModel.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, dmeDetailsContactUiModel.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orgName, dmeDetailsContactUiModel.orgName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, dmeDetailsContactUiModel.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postalCode, dmeDetailsContactUiModel.postalCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, dmeDetailsContactUiModel.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logoUrl, dmeDetailsContactUiModel.logoUrl)) {
            return false;
        }
        // The list is compared with areEqual, which falls back on the list's own equals, so two
        // lists match when they hold equal entries in the same order.
        if (!Intrinsics.areEqual(this.contactInfo, dmeDetailsContactUiModel.contactInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, dmeDetailsContactUiModel.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, dmeDetailsContactUiModel.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointOfContactDetails, dmeDetailsContactUiModel.pointOfContactDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cityStateCountry, dmeDetailsContactUiModel.cityStateCountry)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier scheme over fifteen fields, with 0 for each null string.
        // Example: a fresh instance has all strings null and an empty contactInfo, whose hash is
        // 1, so the result is 31 to the fourth power, 923521.
        int result = (this.address == null ? 0 : this.address.hashCode()) * 31;
        result = (result + (this.address2 == null ? 0 : this.address2.hashCode())) * 31;
        result = (result + (this.city == null ? 0 : this.city.hashCode())) * 31;
        result = (result + (this.country == null ? 0 : this.country.hashCode())) * 31;
        result = (result + (this.displayName == null ? 0 : this.displayName.hashCode())) * 31;
        result = (result + (this.orgName == null ? 0 : this.orgName.hashCode())) * 31;
        result = (result + (this.phone == null ? 0 : this.phone.hashCode())) * 31;
        result = (result + (this.postalCode == null ? 0 : this.postalCode.hashCode())) * 31;
        result = (result + (this.state == null ? 0 : this.state.hashCode())) * 31;
        result = (result + (this.logoUrl == null ? 0 : this.logoUrl.hashCode())) * 31;
        result = (this.contactInfo.hashCode() + result) * 31;
        result = (result + (this.firstName == null ? 0 : this.firstName.hashCode())) * 31;
        result = (result + (this.lastName == null ? 0 : this.lastName.hashCode())) * 31;
        result = (result + (this.pointOfContactDetails == null ? 0 : this.pointOfContactDetails.hashCode())) * 31;
        String str = this.cityStateCountry;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DmeDetailsContactUiModel(address=");
        builder.append(this.address);
        builder.append(", address2=");
        builder.append(this.address2);
        builder.append(", city=");
        builder.append(this.city);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", displayName=");
        builder.append(this.displayName);
        builder.append(", orgName=");
        builder.append(this.orgName);
        builder.append(", phone=");
        builder.append(this.phone);
        builder.append(", postalCode=");
        builder.append(this.postalCode);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(", logoUrl=");
        builder.append(this.logoUrl);
        builder.append(", contactInfo=");
        // A fresh instance prints [] here, the text of an empty ArrayList.
        builder.append(this.contactInfo);
        builder.append(", firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", pointOfContactDetails=");
        builder.append(this.pointOfContactDetails);
        builder.append(", cityStateCountry=");
        // The closing value and the parenthesis are handed to TextAppender.appendAll, and the
        // string it returns is the result.
        return TextAppender.appendAll(builder, this.cityStateCountry, ')');
    }

    // Only the mask is read: the contact list becomes empty when its bit is set, all other fields start out null.
    public DmeDetailsContactUiModel(String address, String address2, String city, String country, String displayName, String orgName, String phone, String postalCode, String state, String logoUrl, List contactInfo, String firstName, String lastName, String pointOfContactDetails, String cityStateCountry, int mask) {
        ArrayList<DMEContactInfoResponse> list;
        // Bit 1024 is the bit for the eleventh argument, the contact list. When that bit is clear
        // the list stays null and the check below throws, so callers must set it.
        if ((mask & 1024) != 0) {
            list = new ArrayList<>();
        } else {
            list = null;
        }
        Intrinsics.checkNotNullParameter(list, "contactInfo");
        this.address = null;
        this.address2 = null;
        this.city = null;
        this.country = null;
        this.displayName = null;
        this.orgName = null;
        this.phone = null;
        this.postalCode = null;
        this.state = null;
        this.logoUrl = null;
        // The list is a new ArrayList owned by this instance, so adding to it affects no other
        // object.
        this.contactInfo = list;
        this.firstName = null;
        this.lastName = null;
        this.pointOfContactDetails = null;
        this.cityStateCountry = null;
    }
}
