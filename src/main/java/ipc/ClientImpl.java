/*
 * A client over a service binder; each getService call wraps the binder in a new ServiceProxy.
 */
package ipc;

import android.os.IBinder;

public final class ClientImpl implements clients.ApiClient, ClientHandle, services.ServiceClient {
    public final IBinder service;

    public ClientImpl(IBinder service) {
        this.service = service;
    }

    @Override
    public Object getService() {
        return new ServiceProxy(service);
    }
}
