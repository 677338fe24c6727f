/*
 * Stores the reminders API and the authentication header provider it is given in final fields, as
 * a BaseApiManager implementing RemindersService.
 */
package app.reminders;

import androidx.compose.ui.platform.AuthHeaderProvider;

import com.philips.respironics.reminders.RemindersApi;

import kotlinx.coroutines.CoroutineDispatcher;

import api.error.BaseApiManager;

public final class RemindersRepository extends BaseApiManager implements RemindersService {
    public final RemindersApi remindersApi;
    public final AuthHeaderProvider composeView;

    public RemindersRepository(CoroutineDispatcher analyticsTracker, RemindersApi remindersApi, AuthHeaderProvider composeView) {
        this.remindersApi = remindersApi;
        this.composeView = composeView;
    }


}
