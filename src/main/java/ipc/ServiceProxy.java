/*
 * A BaseProxy with no methods of its own.
 */
package ipc;

import android.os.IBinder;

public final class ServiceProxy extends BaseProxy {
    public ServiceProxy(IBinder remote) {
        super(remote);
    }
}
