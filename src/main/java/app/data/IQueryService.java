/*
 * Binder interface with one remote query taking a RequestParcel and a ResponseUtils responder.
 */
package app.data;

import android.os.IInterface;
import android.os.RemoteException;
import app.ipc.RequestParcel;

public interface IQueryService extends IInterface
{
	NativeBarcodeDetectorProxy query(RequestParcel requestParcel, ResponseUtils responder)
	throws RemoteException;
}
