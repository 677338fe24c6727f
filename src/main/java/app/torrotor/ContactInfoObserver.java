/*
 * Fills the contact-consent screen when contact info arrives. The argument is only checked for
 * null, and every value is read from ContactInfoResponse.Companion.getOBJECT() instead, which may
 * be null. It sets the email and phone labels, turns on the text and email switches where consent
 * is given, settles which carrier guid to use, then shows the matching carrier's name in the phone
 * input field and refreshes the continue button.
 */
package app.torrotor;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.philips.dreammapper.contactconsent.view.TellaRaFragment;
import com.philips.dreammapper.contactconsent.viewmodel.ContactConsentViewModel;
import com.philips.respironics.tellara.Carrier;
import com.philips.respironics.tellara.ContactCarriersResponse;
import com.philips.respironics.contactinfo.ContactInfoResponse;
import com.philips.sleepmapper.root.R;

import contact.consent.TellaRaUiModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import viewutils.ViewUtils;

public final class ContactInfoObserver extends Lambda<Unit> implements Function1<ContactInfoResponse, Unit> {
    public final TellaRaFragment fragment;

    public ContactInfoObserver(TellaRaFragment tellaRaFragment) {
        super(1);
        this.fragment = tellaRaFragment;
    }

    @Override
    public Unit invoke(ContactInfoResponse contactInfoResponse) {
        Carrier carrier = null;
        String carrierName;
        ContactInfoResponse it = contactInfoResponse;
        // Throws when the response is null, even though the values below come from the companion
        // object.
        Intrinsics.checkNotNullParameter(it, "it");
        TextView emailView = this.fragment.getBinding().firstSection.getStartedTitle;
        ContactInfoResponse.Companion companion = ContactInfoResponse.Companion;
        ContactInfoResponse emailInfo = companion.getOBJECT();
        // A missing object leaves the email label with null text.
        emailView.setText(emailInfo != null ? emailInfo.getEmail() : null);
        ContactInfoResponse phoneInfo = companion.getOBJECT();
        String mobilePhone = phoneInfo != null ? phoneInfo.getMobilePhone() : null;
        String phoneText;
        // An empty or missing phone number shows the NONE string inside parentheses, for example
        // "(" + text + ")".
        if (mobilePhone == null || mobilePhone.length() == 0) {
            StringBuilder builder = new StringBuilder("(");
            builder.append(this.fragment.requireContext().getString(R.string.REMINDER_FREQUENCY_NONE));
            builder.append(')');
            phoneText = builder.toString();
        } else {
            // getOBJECT() is called again here, and the number is read from that fresh result.
            ContactInfoResponse currentPhoneInfo = companion.getOBJECT();
            phoneText = currentPhoneInfo != null ? currentPhoneInfo.getMobilePhone() : null;
        }
        this.fragment.getBinding().secondSection.messageLabel.setText(phoneText);
        ContactInfoResponse textInfo = companion.getOBJECT();
        // The text switch is turned on only when the user consented to texts and the stored
        // country is exactly "US". Neither switch is ever turned off here.
        if (textInfo != null && textInfo.getContactByText() && Intrinsics.areEqual(this.fragment.getPreferencesHelper().getCountry(), "US")) {
            this.fragment.getBinding().secondSwitch.setChecked(true);
            View view = this.fragment.getBinding().secondSection.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.includePhone.root");
            ViewUtils.showView(view);
        }
        ContactInfoResponse emailConsentInfo = companion.getOBJECT();
        if (emailConsentInfo != null && emailConsentInfo.getContactByEmail()) {
            this.fragment.getBinding().firstSwitch.setChecked(true);
            View view2 = this.fragment.getBinding().firstSection.getRoot();
            Intrinsics.checkNotNullExpressionValue(view2, "binding.includeEmail.root");
            ViewUtils.showView(view2);
        }
        // A guid that is already set, such as one stored by the carrier picker, is kept. The
        // response's guid is used only when the stored one is null or empty.
        String str = this.fragment.getViewModel().defaultContactInfo.carrierGuid;
        if (str == null || str.length() == 0) {
            TellaRaUiModel defaultContactInfo = this.fragment.getViewModel().defaultContactInfo;
            ContactInfoResponse guidInfo = companion.getOBJECT();
            defaultContactInfo.carrierGuid = guidInfo != null ? guidInfo.getCarrierGuid() : null;
        }
        ContactConsentViewModel viewModel = this.fragment.getViewModel();
        String carrierGuid = this.fragment.getViewModel().defaultContactInfo.carrierGuid;
        // A null guid becomes "", so the comparison below only matches a carrier whose guide is
        // also "".
        if (carrierGuid == null) {
            carrierGuid = "";
        }
        ContactCarriersResponse contactCarriersResponse = viewModel.contactCarriers;
        if (contactCarriersResponse != null) {
            Iterable<Carrier> phoneCarriers = contactCarriersResponse.getPhoneCarriers();
            if (phoneCarriers != null) {
                // first carrier whose guide matches the stored carrier guid
                for (Carrier candidate : phoneCarriers) {
                    if (Intrinsics.areEqual(carrierGuid, candidate.getCarrierGuide())) {
                        carrier = candidate;
                        break;
                    }
                }
            }
        }
        // With no matching carrier, or a match without a name, the field shows the
        // WIRELESS_CARRIER_SELECT placeholder string.
        if (carrier == null || (carrierName = carrier.getCarrierName()) == null) {
            carrierName = viewModel.appContext.getString(R.string.WIRELESS_CARRIER_SELECT);
            Intrinsics.checkNotNullExpressionValue(carrierName, "appContext.getString(R.s\u2026.WIRELESS_CARRIER_SELECT)");
        }
        EditText editText = this.fragment.getBinding().secondSection.inputField;
        Editable newEditable = Editable.Factory.getInstance().newEditable(carrierName);
        Intrinsics.checkNotNullExpressionValue(newEditable, "getInstance().newEditable(string)");
        editText.setText(newEditable);
        // Called after the carrier field text has been set.
        this.fragment.updateContinueButton();
        return Unit.INSTANCE;
    }
}
