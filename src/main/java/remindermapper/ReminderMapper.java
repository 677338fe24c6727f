package remindermapper;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.reminders.RemindersApi;
import com.philips.respironics.reminders.model.GetRemindersResponse;
import com.philips.respironics.reminders.model.RemindersRequestResponseModel;
import com.philips.respironics.reminders.model.SetRemindersResponseModel;

import app.api.ApiClient;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

/**
 * The reminders API the reminders remote data source is built with: each call creates the
 * client through ApiClient (so it uses the services base saved when the call is made) and forwards.
 */
public final class ReminderMapper implements RemindersApi {

    @Override
    public Object getRemindersData(IAuthHeader header, Continuation<? super Response<GetRemindersResponse>> cont) {
        return ((RemindersApi) ApiClient.create(RemindersApi.class)).getRemindersData(header, cont);
    }

    @Override
    public Object updateReminders(IAuthHeader header, RemindersRequestResponseModel model,
                                  Continuation<? super Response<SetRemindersResponseModel>> cont) {
        return ((RemindersApi) ApiClient.create(RemindersApi.class)).updateReminders(header, model, cont);
    }
}
