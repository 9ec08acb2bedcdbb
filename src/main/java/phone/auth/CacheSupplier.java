/*
 * invoke returns a fresh AuthClient on every call, taking no arguments.
 */
package phone.auth;

import function.NoArgFunction;
import lambda.AbstractLambda;

// Creates the client that AuthClientHolder holds lazily.
public final class CacheSupplier extends AbstractLambda implements NoArgFunction {

    /**
     * Arity 0 given to AbstractLambda matches the no-argument invoke.
     */
    public static final CacheSupplier INSTANCE = new CacheSupplier(0);

    public CacheSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new AuthClient();
    }
}
