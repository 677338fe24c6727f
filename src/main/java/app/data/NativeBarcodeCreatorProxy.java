/*
 * A binder client that asks a remote creator service for a barcode detector. query writes the
 * wrapped bitmap binder and the options into a request parcel, then sends transaction code 1. It
 * turns the returned binder into a NativeBarcodeDetectorProxy.
 */
package app.data;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import wrapped.WrappedObject;

public final class NativeBarcodeCreatorProxy extends BaseProxy implements IQueryService {
    @Override
    public final NativeBarcodeDetectorProxy query(WrappedObject bitmap, ResponseUtils options) throws RemoteException {
        Parcel parcel = this.obtainData();
        BinderUtils.writeBinder(parcel, bitmap);
        // Marks the options parcelable as present
        parcel.writeInt(1);
        options.writeToParcel(parcel, 0);
        Parcel response = this.transactAndRead(1, parcel);
        // A null binder in the reply makes query return null rather than a proxy.
        IBinder binder = response.readStrongBinder();
        NativeBarcodeDetectorProxy proxy;
        if (binder == null) {
            proxy = null;
        } else {
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            // Reuses the object when the binder is local and already this proxy type; otherwise it
            // wraps the remote binder.
            proxy = iInterface instanceof NativeBarcodeDetectorProxy ? (NativeBarcodeDetectorProxy) iInterface : new NativeBarcodeDetectorProxy(binder);
        }
        // The reply is recycled only after the binder has been read from it.
        response.recycle();
        return proxy;
    }

    public NativeBarcodeCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator");
    }
}
