/*
 * Fetches the linkage status for one id by building a LinkageStatusRequest from the remote data
 * source and its helper's base URL, then running it through that source's apiCall. The result
 * comes back through the coroutine continuation, so the returned Object is either the result or
 * the suspension marker.
 */
package app.linkage;

import com.philips.respironics.account.linkage.DMEDetailsResponse;

import api.error.BaseApiManager;

import app.account.LinkageServiceHolder;
import app.account.LinkageStatusRequest;
import app.account.LinkageRemoteDataSourceImpl;
import kotlin.coroutines.Continuation;

public final class LinkageStatusApi implements LinkageStatusFetcher {

    /**
     * Read on every fetch and cast to LinkageRemoteDataSourceImpl each time, because the request,
     * the URL and apiCall all come from that type.
     */
    public final LinkageServiceHolder linkageServiceHolder;

    public LinkageStatusApi(LinkageServiceHolder linkageStatusHolder) {
        this.linkageServiceHolder = linkageStatusHolder;
    }

    @Override
    public Object fetchLinkageStatus(String id, Continuation<? super BaseApiManager.ApiResult<DMEDetailsResponse>> continuation) {
        // The holder must be a LinkageRemoteDataSourceImpl, or the cast throws ClassCastException. The URL is
        // base URL + "linkage/status/" + id, so id 42 gives "<base>linkage/status/42".
        return ((LinkageRemoteDataSourceImpl) this.linkageServiceHolder).apiCall(new LinkageStatusRequest((LinkageRemoteDataSourceImpl) this.linkageServiceHolder, id, ((LinkageRemoteDataSourceImpl) this.linkageServiceHolder).linkageHelper.getCoBaseUrl() + "linkage/status/" + id, null), (Continuation) continuation);
    }
}
