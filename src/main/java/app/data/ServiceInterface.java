/*
 * Binder interface with one remote call, connect, which takes callbacks and a barcode size parcel,
 * returns a ServiceResponse and may throw RemoteException.
 */
package app.data;

import android.os.IInterface;
import android.os.RemoteException;
import remote.ServiceCallbacks;

public interface ServiceInterface extends IInterface {
    ServiceResponse connect(ServiceCallbacks serviceCallbacks, BarcodeSizeParcelable barcodeSize) throws RemoteException;
}
