/*
 * Coroutine continuation for the device-list fetch: it keeps the helper it belongs to and resumes
 * by calling DeviceListHelper.loadDeviceList with itself.
 */
package app.therapy;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.philips.dreammapper.selrofen.domain.EquipmentUseCase", f = "EquipmentUseCase.kt", l = 64, m = "fetchDeviceList")
public final class FetchDeviceListContinuation extends ContinuationImpl {
    public Object source;
    public Object result;
    public int flags;
    public final DeviceListHelper useCase;

    public FetchDeviceListContinuation(DeviceListHelper useCase, Continuation<? super FetchDeviceListContinuation> completion) {
        super((Continuation) completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of flags is set before re-entry, and result holds the value the suspended
        // call resumed with.
        this.flags |= Integer.MIN_VALUE;
        return DeviceListHelper.loadDeviceList(this.useCase, this);
    }
}
