/*
 * Holds the three collaborators that patient-detail requests need: a coroutine dispatcher, a
 * PatientDetailsApi and an AuthHeaderProvider. The constructor stores each one once in a public
 * final field. The class builds on BaseApiManager and declares RegistrationContract, but adds no
 * methods of its own.
 */
package account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import com.philips.respironics.patientdetails.PatientDetailsApi;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PatientDetailsProvider extends BaseApiManager implements RegistrationContract {

    @Nullable
    public final AuthHeaderProvider view;
    @Nullable
    public final PatientDetailsApi patientDetailsApi;

    /**
     * The dispatcher is the only dependency annotated non-null; the API and the header provider
     * may be null.
     */
    @NonNull
    public final CoroutineDispatcher component;

    public PatientDetailsProvider(
            @NonNull final CoroutineDispatcher component,
            @Nullable final PatientDetailsApi patientDetailsApi,
            @Nullable final AuthHeaderProvider view) {
        this.component = component;
        this.patientDetailsApi = patientDetailsApi;
        this.view = view;



    }

}
