package account

import com.philips.respironics.createAccount.CreateAccountRequest
import java.util.Locale

suspend fun (RegisterRemoteDataSourceImpl).createAccount(createAccountRequest: CreateAccountRequest) =
    run {
        val dataSource = this
        // Locale.toString() gives en_US → en-US. Every underscore is replaced, so en_US_POSIX →
        // en-US-POSIX.
        dataSource.createAccountApi.createAccountApi(
            dataSource.view.guestAuthHeader(),
            createAccountRequest,
            // locale sent with '-' as separator, e.g. en-US
            Locale.getDefault().toString().replace("_", "-")
        )
    }
