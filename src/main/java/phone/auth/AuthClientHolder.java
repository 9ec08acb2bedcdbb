/*
 * getClient casts whatever clientLazy yields to Client, with CacheSupplier as the factory the lazy
 * holder calls.
 */
package phone.auth;

import client.Client;
import core.SynchronizedLazy;

/** Holds the client, created once on first use. */
public final class AuthClientHolder {

    public static final AuthClientHolder INSTANCE = new AuthClientHolder();

    public static final SynchronizedLazy clientLazy =
            new SynchronizedLazy(CacheSupplier.INSTANCE);

    public static Client getClient() {
        return (Client) clientLazy.getValue();
    }
}
