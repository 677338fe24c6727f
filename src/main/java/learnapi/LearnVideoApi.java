package learnapi;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.learn.VideoRequestBody;
import com.philips.respironics.learn.VideoResponse;

import java.util.List;

import app.api.ApiClient;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

/**
 * The learn-video API the learn remote data source is built with: each call creates the client
 * (com.philips.respironics.learn.LearnVideoApi) through ApiClient and forwards to it.
 */
public final class LearnVideoApi implements com.philips.respironics.learn.LearnVideoApi {

    @Override
    public Object getVideoInfo(IAuthHeader header, VideoRequestBody requestBody,
                               Continuation<? super Response<List<VideoResponse>>> cont) {
        return ((com.philips.respironics.learn.LearnVideoApi) ApiClient.create(com.philips.respironics.learn.LearnVideoApi.class))
                .getVideoInfo(header, requestBody, cont);
    }
}
