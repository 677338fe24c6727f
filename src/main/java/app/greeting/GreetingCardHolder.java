/*
 * Holds the fetch and delete greeting-card APIs and an AuthHeaderProvider, all given at
 * construction. As a BaseApiManager implementing GreetingCardRepository, the shown code only
 * stores them in final fields.
 */
package app.greeting;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import com.philips.respironics.greetingcard.DeleteCardApi;
import com.philips.respironics.greetingcard.FetchCardApi;

public final class GreetingCardHolder extends BaseApiManager implements GreetingCardRepository {
    public final FetchCardApi fetchCardApi;
    public final DeleteCardApi deleteCardApi;
    /**
     * Filled from the constructor's composeViewHolder parameter.
     */
    public final AuthHeaderProvider composeHost;

    public GreetingCardHolder(FetchCardApi fetchCardApi, DeleteCardApi deleteCardApi,
                              AuthHeaderProvider composeViewHolder) {
        this.fetchCardApi = fetchCardApi;
        this.deleteCardApi = deleteCardApi;
        this.composeHost = composeViewHolder;
    }
}
