/*
 * Client side of a binder interface. connect marshals an ObjectWrapper binder and a
 * BarcodeSizeParcelable and sends them as transaction 1 through the base proxy. It then turns the
 * returned binder into a BarcodeScannerProxy, reusing the same-process object when the binder has
 * one.
 */
package app.data;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import wrapping.ObjectWrapper;

public final class BarcodeScannerCreatorProxy extends BaseBinderProxy implements ServiceInterface {
    public BarcodeScannerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
    }

    @Override
    public final BarcodeScannerProxy connect(ObjectWrapper wrapper, BarcodeSizeParcelable barcodeSizeParcelable) throws RemoteException {
        Parcel data = obtainParcel();
        BinderUtils.writeBinder(data, wrapper);
        // Writing 1 marks the parcelable as present before its fields, so the receiving side knows
        // to read it; a null barcodeSizeParcelable would throw on the next line.
        data.writeInt(1);
        barcodeSizeParcelable.writeToParcel(data, 0);
        Parcel reply = transact(1, data);
        IBinder strongBinder = reply.readStrongBinder();
        BarcodeScannerProxy scanner = null;
        if (strongBinder != null) {
            // A local binder yields its own object and any other binder is wrapped in a new proxy;
            // a null binder leaves scanner null, which is what the caller gets back.
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
            if (localInterface instanceof BarcodeScannerProxy) {
                scanner = (BarcodeScannerProxy) localInterface;
            } else {
                scanner = new BarcodeScannerProxy(strongBinder);
            }
        }
        // The reply is recycled after the binder has been read from it.
        reply.recycle();
        return scanner;
    }
}
