/*
 * Exposes the shared AuthClientHolder instance as the interface constant DEFAULT.
 */
package phone.auth;

public interface AuthDefaults {
    AuthClientHolder DEFAULT = AuthClientHolder.INSTANCE;
}
