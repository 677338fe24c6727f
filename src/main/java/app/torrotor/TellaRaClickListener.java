/*
 * One click listener class serves two buttons, chosen by the action value given at construction.
 * Action 0 runs the fragment's back handling, and any other value starts saving the contact
 * preferences.
 */
package app.torrotor;

import android.view.View;

import com.philips.dreammapper.contactconsent.view.TellaRaFragment;
import com.philips.dreammapper.contactconsent.viewmodel.ContactConsentViewModel;
import com.philips.dreammapper.main.view.BaseFragment;

import app.tellara.coroutines.SetContactPreferenceJob;

import coroutines.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

public final class TellaRaClickListener implements View.OnClickListener {

    /**
     * Only 0 is treated specially; every other value, negative ones included, takes the save
     * branch.
     */
    public final int action;
    public final TellaRaFragment fragment;

    public TellaRaClickListener(TellaRaFragment tellaRaFragment, int action) {
        this.action = action;
        this.fragment = tellaRaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BaseFragment backFragment = this.fragment;
                int backInitialValue = TellaRaFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(backFragment, "this$0");
                backFragment.onBackPressed();
                return;
            default:
                TellaRaFragment saveFragment = this.fragment;
                int saveInitialValue = TellaRaFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(saveFragment, "this$0");
                ContactConsentViewModel viewModel = saveFragment.getViewModel();
                // The save job gets the view model's viewModelScope and dispatcher, not the
                // fragment's.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, 0, new SetContactPreferenceJob(viewModel, null), 2, null);
                return;
        }
    }
}
