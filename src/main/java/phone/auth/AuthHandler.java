/*
 * Holds the callback that is waiting for a phone-auth result, or null.
 */
package phone.auth;

public final class AuthHandler {
    public lambda.AbstractLambda pendingCallback;
}
