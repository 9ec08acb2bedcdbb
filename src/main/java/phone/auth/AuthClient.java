/*
 * Empty client type for phone authentication.
 */
package phone.auth;

public final class AuthClient implements client.Client {
}
