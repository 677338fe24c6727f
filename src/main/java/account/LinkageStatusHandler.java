/*
 * Callback that reacts to a linkage-status response on the account screen. It always stores the
 * response's app patient id on the fragment. When the response reports a link, it starts a
 * coroutine in the view model's scope that loads account details for that id. Otherwise it calls
 * resetDmeName on the view model passed to the constructor. The linked branch uses the fragment's
 * own view model instead.
 */
package account;

import com.philips.dreammapper.account.view.AccountFragment;
import com.philips.dreammapper.account.viewmodel.AccountViewModel;
import com.philips.respironics.account.linkage.UserInfoForDMCOResponse;

import app.account.AccountDetailsJob;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import coroutines.CoroutineLauncher;

import java.util.Objects;

public final class LinkageStatusHandler extends Lambda implements Function1 {
    public final AccountFragment fragment;
    public final AccountViewModel viewModel;

    public LinkageStatusHandler(AccountFragment accountFragment, AccountViewModel viewModel) {
        super(1);
        this.fragment = accountFragment;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object value) {
        UserInfoForDMCOResponse response = (UserInfoForDMCOResponse) value;
        // The id is stored before the branch, so the fragment keeps it even when the account is
        // not linked.
        fragment.patientId = response.getCoAppPatientID();
        if (response.getCoLinkageStatus()) {
            Objects.requireNonNull(fragment);
            AccountViewModel model = fragment.getViewModel();
            String coAppPatientID = response.getCoAppPatientID();
            Objects.requireNonNull(model);
            // A null patient id throws here, before any coroutine is launched.
            Intrinsics.checkNotNullParameter(coAppPatientID, "appPatientID");
            // Loads the account details of the linked patient in the view model's scope.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), model.dispatcher, 0, new AccountDetailsJob(model, coAppPatientID, null), 2, null);
        } else {
            this.viewModel.resetDmeName();
        }
        return Unit.INSTANCE;
    }
}
