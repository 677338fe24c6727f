/*
 * A binder client that sends a wrapped bitmap and detector options in transaction code 1. It
 * returns the PlaceRecord array that the remote side replies with.
 */
package app.data;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import wrapped.WrappedObject;

public final class NativeBarcodeDetectorProxy extends BaseProxy {
    public final PlaceRecord[] detect(WrappedObject bitmap, DetectorOptionsParcel options) throws RemoteException {
        Parcel parcel = this.obtainData();
        BinderUtils.writeBinder(parcel, bitmap);
        // Marks the options parcelable as present
        parcel.writeInt(1);
        options.writeToParcel(parcel, 0);
        Parcel response = this.transactAndRead(1, parcel);
        // Parcel.createTypedArray returns null when the reply encodes a null array, so callers can
        // receive null.
        PlaceRecord[] barcodes = (PlaceRecord[]) response.createTypedArray(PlaceRecord.CREATOR);
        // The array is fully built before the reply parcel is recycled.
        response.recycle();
        return barcodes;
    }

    public NativeBarcodeDetectorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
    }
}
