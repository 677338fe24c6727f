/*
 * Observer that reacts to a user info response by starting a background fetch of DME details for
 * that patient. It takes the co-app patient id from the response and launches GetDmeInfoCoroutine
 * in the view model's scope on the view model's dispatcher. The work is therefore bound to the
 * view model's lifetime, not the fragment's.
 */
package help.observers;

import com.philips.dreammapper.help.view.ContactFragment;
import com.philips.dreammapper.help.viewmodel.ContactViewModel;
import com.philips.respironics.account.linkage.UserInfoForDMCOResponse;

import app.faq.GetDmeInfoCoroutine;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import coroutines.CoroutineLauncher;

import java.util.Objects;

public final class ContactUserInfoHandler extends Lambda implements Function1 {
    public final ContactViewModel viewModel;
    public final ContactFragment fragment;

    @Override
    public Object invoke(Object obj) {
        // Update DME info when user info is updated.
        UserInfoForDMCOResponse userInfoForDMCOResponse = (UserInfoForDMCOResponse) obj;
        ContactFragment contactFragment = this.fragment;
        userInfoForDMCOResponse.getCoAppPatientID();
        Objects.requireNonNull(contactFragment);
        ContactViewModel contactViewModel = this.viewModel;
        String coAppPatientID = userInfoForDMCOResponse.getCoAppPatientID();
        Objects.requireNonNull(contactViewModel);
        // A null patient id throws here, before any coroutine is launched.
        Intrinsics.checkNotNullParameter(coAppPatientID, "appPatientID");
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(contactViewModel), contactViewModel.dispatcher, 0, new GetDmeInfoCoroutine(contactViewModel, coAppPatientID, null), 2, null);

        return Unit.INSTANCE;
    }

    public ContactUserInfoHandler(ContactFragment fragmentContact, ContactViewModel viewModel) {
        super(1);
        this.fragment = fragmentContact;
        this.viewModel = viewModel;
    }
}
