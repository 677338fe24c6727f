/*
 * Callback that fills the profile screen's list. It attaches the fragment's ProfileListAdapter and
 * a section divider to the RecyclerView. It then appends rows to the view model's items list in a
 * fixed order: name, email, account, password, phone, country and dark mode, followed by titled
 * groups for preferences, goals and reminders, equipment and support, and logout last. Row values
 * come from the shared patient and contact responses, the helper's stored settings and the view
 * model's mask info. Missing data shows as "Loading" or as blank text, and the finished list is
 * handed to the adapter.
 */
package profile;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.config.Country;
import app.profile.view.ProfileItem;
import app.profile.view.ProfileListAdapter;
import app.profile.view.SectionDividerDecoration;
import kotlin.text.StringsKt;

import com.philips.dreammapper.profile.view.ProfileFragment;
import com.philips.dreammapper.profile.viewmodel.ProfileViewModel;
import com.philips.respironics.contactinfo.ContactInfoResponse;
import com.philips.respironics.maskinfo.model.MaskInfoRequestResponse;
import com.philips.respironics.patientdetails.PatientDetailsResponse;
import com.philips.sleepmapper.root.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mask.MaskModel;

import kotlin.collections.ArraysKt;

public final class ProfileItemsBuilder extends Lambda implements Function1 {
    public final ProfileFragment profileFragment;

    public ProfileItemsBuilder(ProfileFragment profileFragment) {
        super(1);
        this.profileFragment = profileFragment;
    }

    @Override // functions.Function1
    public Object invoke(Object it) {
        Boolean value = (Boolean) it;
        ProfileFragment profileFragment = this.profileFragment;
        RecyclerView recyclerView = profileFragment.getBinding().recyclerView;
        // The adapter is set again every time this callback runs, using the instance the fragment
        // returns.
        recyclerView.setAdapter(profileFragment.getProfileListAdapter());
        RecyclerView recyclerView2 = profileFragment.getBinding().recyclerView;
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Each run passes g a new SectionDividerDecoration, built from the list's context and the
        // divider drawable.
        recyclerView2.g(new SectionDividerDecoration(context, R.drawable.divider_view));
        ProfileListAdapter profileListAdapter = profileFragment.getProfileListAdapter();
        ProfileViewModel viewModel = profileFragment.getProfileViewModel();
        // Rows are appended to whatever items already holds; nothing in this method clears the
        // list first.
        List<ProfileItem> list = viewModel.items;
        String string = viewModel.application.getString(R.string.SCREEN_PROFILE_NAME);
        Intrinsics.checkNotNullExpressionValue(string, "appContext.getString(R.string.SCREEN_PROFILE_NAME)");
        // Name row: with patient details present, the first name plus a space and the last name
        // are joined, then trimmed. For example, first "Ann" with last null gives "Ann " and then
        // "Ann", and both null give "". Without patient details the row shows "Loading".
        PatientDetailsResponse patientDetails = PatientDetailsResponse.Companion.getOBJECT();
        // The phone value stays "Loading" only when there is no contact info at all; a response
        // with no mobile number shows an empty string instead.
        String phone = "Loading";
        String name;
        if (patientDetails != null) {
            StringBuilder builder = new StringBuilder();
            if (patientDetails.getFirstName() != null) {
                builder.append(patientDetails.getFirstName() + " ");
            }
            if (patientDetails.getLastName() != null) {
                builder.append(patientDetails.getLastName());
            }
            String fullName = builder.toString();
            Intrinsics.checkNotNullExpressionValue(fullName, "name.toString()");
            name = StringsKt.trim(fullName).toString();
        } else {
            name = "Loading";
        }
        int i = 0;
        // The name row uses id 1 and is the only row built with false as its last argument; every
        // other entry row passes true.
        list.add(new ProfileItem.ProfileEntryItem(1, string, name, false));
        List<ProfileItem> list2 = viewModel.items;
        String string2 = viewModel.application.getString(R.string.CONTACT_EMAIL_TITLE);
        Intrinsics.checkNotNullExpressionValue(string2, "appContext.getString(R.string.CONTACT_EMAIL_TITLE)");
        ContactInfoResponse.Companion companion = ContactInfoResponse.Companion;
        ContactInfoResponse contactInfo = companion.getOBJECT();
        String email;
        // The email value follows the same rule as phone: "Loading" without contact info, and ""
        // when the info exists but has no email.
        if (contactInfo != null) {
            email = contactInfo.getEmail();
            if (email == null) {
                email = "";
            }
        } else {
            email = "Loading";
        }
        list2.add(new ProfileItem.ProfileEntryItem(R.id.action_profileFragment_to_changeEmailFragment, string2, email, true));
        List<ProfileItem> list3 = viewModel.items;
        String string3 = viewModel.application.getString(R.string.SCREEN_PROFILE_ACCOUNT);
        Intrinsics.checkNotNullExpressionValue(string3, "appContext.getString(R.s\u2026g.SCREEN_PROFILE_ACCOUNT)");
        list3.add(new ProfileItem.ProfileEntryItem(R.id.action_profile_to_account, string3, "", true));
        List<ProfileItem> list4 = viewModel.items;
        String string4 = viewModel.application.getString(R.string.SCREEN_PROFILE_PASSWORD);
        Intrinsics.checkNotNullExpressionValue(string4, "appContext.getString(R.s\u2026.SCREEN_PROFILE_PASSWORD)");
        list4.add(new ProfileItem.ProfileEntryItem(R.id.changePasswordFragment, string4, "", true));
        List<ProfileItem> list5 = viewModel.items;
        String string5 = viewModel.application.getString(R.string.SCREEN_PROFILE_PHONE);
        Intrinsics.checkNotNullExpressionValue(string5, "appContext.getString(R.s\u2026ing.SCREEN_PROFILE_PHONE)");
        ContactInfoResponse contactInfo2 = companion.getOBJECT();
        if (contactInfo2 != null) {
            phone = contactInfo2.getMobilePhone();
            if (phone == null) {
                phone = "";
            }
        }
        list5.add(new ProfileItem.ProfileEntryItem(R.id.action_profileFragment_to_changePhoneFragment, string5, phone, true));
        List<ProfileItem> list6 = viewModel.items;
        String string6 = viewModel.application.getString(R.string.SCREEN_PROFILE_COUNTRY);
        Intrinsics.checkNotNullExpressionValue(string6, "appContext.getString(R.s\u2026g.SCREEN_PROFILE_COUNTRY)");
        // Country row: a linear scan returns the first Country whose code equals the helper's
        // stored code. For example, codes [A, B, C] with stored B stop at index 1. If nothing
        // matches, the scan leaves country as null.
        Country[] values = Country.values();
        int length = values.length;
        String maskName;
        Country country;
        while (true) {
            // Resetting maskName to null inside the loop also means it is null when the mask step
            // below starts.
            maskName = null;
            if (i >= length) {
                country = null;
                break;
            }
            country = values[i];
            if (Intrinsics.areEqual(country.code, viewModel.helper.getCountryCode())) {
                break;
            }
            i++;
        }
        // With no match, the row shows an empty string.
        String countryName = country != null ? viewModel.application.getString(country.nameResId) : "";
        list6.add(new ProfileItem.ProfileEntryItem(6, string6, countryName, true));
        List<ProfileItem> list7 = viewModel.items;
        String string7 = viewModel.application.getString(R.string.SCREEN_PROFILE_DARK_MODE);
        Intrinsics.checkNotNullExpressionValue(string7, "appContext.getString(R.s\u2026SCREEN_PROFILE_DARK_MODE)");
        // The dark mode row's value is the literal "Toggle_on" or "Toggle_off", chosen from the
        // helper's flag.
        String toggle = viewModel.helper.isDarkModeEnabled() ? "Toggle_on" : "Toggle_off";
        list7.add(new ProfileItem.ProfileEntryItem(12, string7, toggle, true));
        List<ProfileItem> list8 = viewModel.items;
        String string8 = viewModel.application.getString(R.string.SCREEN_PROFILE_PREFERENCES);
        Intrinsics.checkNotNullExpressionValue(string8, "appContext.getString(R.s\u2026REEN_PROFILE_PREFERENCES)");
        // ProfileTextItem rows carry only a title. Here they split the entries into groups:
        // contact and consent, then goal and reminder, then mask and therapy device, then help and
        // about.
        list8.add(new ProfileItem.ProfileTextItem(string8));
        List<ProfileItem> list9 = viewModel.items;
        String string9 = viewModel.application.getString(R.string.SCREEN_PROFILE_CONTACT);
        Intrinsics.checkNotNullExpressionValue(string9, "appContext.getString(R.s\u2026g.SCREEN_PROFILE_CONTACT)");
        list9.add(new ProfileItem.ProfileEntryItem(R.id.tellaRaFragment, string9, "", true));
        List<ProfileItem> list10 = viewModel.items;
        String string10 = viewModel.application.getString(R.string.SCREEN_PROFILE_CONSENT);
        Intrinsics.checkNotNullExpressionValue(string10, "appContext.getString(R.s\u2026g.SCREEN_PROFILE_CONSENT)");
        list10.add(new ProfileItem.ProfileEntryItem(R.id.action_global_profile_to_consent, string10, "", true));
        List<ProfileItem> list11 = viewModel.items;
        String string11 = viewModel.application.getString(R.string.SCREEN_PROFILE_GOAL_REMINDER);
        Intrinsics.checkNotNullExpressionValue(string11, "appContext.getString(R.s\u2026EN_PROFILE_GOAL_REMINDER)");
        list11.add(new ProfileItem.ProfileTextItem(string11));
        List<ProfileItem> list12 = viewModel.items;
        String string12 = viewModel.application.getString(R.string.SCREEN_PROFILE_GOAL);
        Intrinsics.checkNotNullExpressionValue(string12, "appContext.getString(R.string.SCREEN_PROFILE_GOAL)");
        list12.add(new ProfileItem.ProfileEntryItem(R.id.action_profile_to_goals, string12, "", true));
        List<ProfileItem> list13 = viewModel.items;
        String string13 = viewModel.application.getString(R.string.SCREEN_PROFILE_REMINDER);
        Intrinsics.checkNotNullExpressionValue(string13, "appContext.getString(R.s\u2026.SCREEN_PROFILE_REMINDER)");
        list13.add(new ProfileItem.ProfileEntryItem(R.id.reminderFragment, string13, "", true));
        List<ProfileItem> list14 = viewModel.items;
        String string14 = viewModel.application.getString(R.string.SCREEN_PROFILE_EQUIPMENT);
        Intrinsics.checkNotNullExpressionValue(string14, "appContext.getString(R.s\u2026SCREEN_PROFILE_EQUIPMENT)");
        list14.add(new ProfileItem.ProfileTextItem(string14));
        List<ProfileItem> list15 = viewModel.items;
        // Mask row destination: an empty selected-mask string opens the mask type screen, and any
        // other value opens the selected mask screen.
        int i2 = Intrinsics.areEqual(viewModel.helper.getSelectedMask(), "") ? R.id.maskTypeFragment : R.id.selectedMaskFragment;
        String string15 = viewModel.application.getString(R.string.SCREEN_PROFILE_MASK);
        Intrinsics.checkNotNullExpressionValue(string15, "appContext.getString(R.string.SCREEN_PROFILE_MASK)");
        // Mask name: the first MaskModel whose modelNumber equals the response's model number is
        // chosen. One specific model number is always mapped to MASK_NOT_LISTED_FULL_FACE, whether
        // or not it matched. With no match, or with no mask info at all, the row shows a single
        // space, not an empty string.
        MaskInfoRequestResponse maskInfoRequestResponse = viewModel.maskInfoRequest;
        if (maskInfoRequestResponse != null) {
            Iterator iterator = ((ArrayList) ArraysKt.toList(MaskModel.values())).iterator();
            Object next;
            do {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
            } while (!Intrinsics.areEqual(((MaskModel) next).modelNumber, maskInfoRequestResponse.getModelNumber()));
            MaskModel maskModel = (MaskModel) next;
            if (Intrinsics.areEqual(maskInfoRequestResponse.getModelNumber(), "comfort-gel-full")) {
                maskModel = MaskModel.MASK_NOT_LISTED_FULL_FACE;
            }
            if (maskModel != null) {
                maskName = viewModel.application.getString(maskModel.nameResId);
            }
            if (maskName == null) {
                maskName = " ";
            }
        } else {
            maskName = " ";
        }
        list15.add(new ProfileItem.ProfileEntryItem(i2, string15, maskName, true));
        List<ProfileItem> list16 = viewModel.items;
        String string16 = viewModel.application.getString(R.string.SCREEN_PROFILE_THERAPY_DEVICE);
        Intrinsics.checkNotNullExpressionValue(string16, "appContext.getString(R.s\u2026N_PROFILE_THERAPY_DEVICE)");
        list16.add(new ProfileItem.ProfileEntryItem(R.id.selrofenFragment, string16, "", true));
        List<ProfileItem> list17 = viewModel.items;
        String string17 = viewModel.application.getString(R.string.SCREEN_PROFILE_SUPPORT);
        Intrinsics.checkNotNullExpressionValue(string17, "appContext.getString(R.s\u2026g.SCREEN_PROFILE_SUPPORT)");
        list17.add(new ProfileItem.ProfileTextItem(string17));
        List<ProfileItem> list18 = viewModel.items;
        String string18 = viewModel.application.getString(R.string.SCREEN_PROFILE_HELP);
        Intrinsics.checkNotNullExpressionValue(string18, "appContext.getString(R.string.SCREEN_PROFILE_HELP)");
        list18.add(new ProfileItem.ProfileEntryItem(R.id.helpFragment, string18, "", true));
        List<ProfileItem> list19 = viewModel.items;
        String string19 = viewModel.application.getString(R.string.SCREEN_PROFILE_ABOUT);
        Intrinsics.checkNotNullExpressionValue(string19, "appContext.getString(R.s\u2026ing.SCREEN_PROFILE_ABOUT)");
        list19.add(new ProfileItem.ProfileEntryItem(R.id.aboutFragment, string19, "", true));
        List<ProfileItem> list20 = viewModel.items;
        String string20 = viewModel.application.getString(R.string.SCREEN_PROFILE_LOGOUT);
        Intrinsics.checkNotNullExpressionValue(string20, "appContext.getString(R.s\u2026ng.SCREEN_PROFILE_LOGOUT)");
        // Logout is the final row, a ProfileIntItem with id 11 and only a title.
        list20.add(new ProfileItem.ProfileIntItem(11, string20));
        List<ProfileItem> items = viewModel.items;
        Intrinsics.checkNotNullParameter(items, "value");
        // The adapter now holds the same list object as viewModel.items, not a copy.
        profileListAdapter.items = items;
        profileListAdapter.a_5.b();
        return Unit.INSTANCE;
    }
}
