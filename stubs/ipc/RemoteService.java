// Stand-in for the remote service: on transaction 1 it reads the callback binder and the
// request, and calls the callback back (one-way) with a string made from the request's value.
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import requests.RequestData;

public final class RemoteService extends Binder {
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        IBinder callback = data.readStrongBinder();
        RequestData request = data.readTypedObject(RequestData.CREATOR);
        Parcel answer = Parcel.obtain();
        try {
            answer.writeString("served " + request.value);
            callback.transact(1, answer, null, IBinder.FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        return true;
    }
}
