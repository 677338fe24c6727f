/*
 * Declares coroutine-style therapy sync operations. It counts and fetches stored sessions by int
 * id, and makes remote calls whose results come wrapped in ApiResult for the maximum session id
 * and the therapy data upload. Bulk record sync and chunk upload resume with an Integer.
 */
package ixsalio;

import com.philips.respironics.ixsalio.MaxSessionIdResponse;
import com.philips.respironics.uploadtherapydata.UploadSelroFenDataRequest;
import com.philips.respironics.uploadtherapydata.UploadSelroFenDataResponse;

import java.util.HashMap;

import api.error.BaseApiManager;
import androidx.collection.ArrayMap;
import app.feed.model.DbDevice;
import therapy.DeviceRole;
import kotlin.Pair;
import kotlin.coroutines.Continuation;

public interface TherapySyncRepository {
    Object countSessions(int id, Continuation<? super Integer> continuation);

    Object fetchMaxSessionId(String deviceId, Continuation<? super BaseApiManager.ApiResult<MaxSessionIdResponse>> continuation);

    Object getSessionById(int id, Continuation<? super DbDevice> continuation);

    /**
     * Records are keyed by DeviceRole, each value a Pair of Integer and Long.
     */
    Object syncSessionRecords(ArrayMap<DeviceRole, Pair<Integer, Long>> records, Continuation<? super Integer> continuation);

    /**
     * Chunks map an Integer key to a byte array. The single id parameter applies to the whole
     * batch.
     */
    Object uploadChunks(HashMap<Integer, byte[]> chunks, int id, Continuation<? super Integer> continuation);

    Object uploadTherapyData(UploadSelroFenDataRequest request, Continuation<? super BaseApiManager.ApiResult<UploadSelroFenDataResponse>> continuation);
}
