/*
 * Sends one-way binder transactions to a remote binder, using pooled Parcels.
 */
package ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy {
    public final IBinder remote;

    public BaseProxy(IBinder remote) {
        this.remote = remote;
    }

    public Parcel obtainData() {
        return Parcel.obtain();
    }

    public void transact(Parcel data, int code) {
        try {
            // FLAG_ONEWAY returns without waiting for the service, so no reply parcel is passed.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // RemoteException is rethrown unchecked; the finally block recycles the data parcel on
            // both paths, so callers must not use it afterwards.
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }
}
