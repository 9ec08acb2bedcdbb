/*
 * Empty type for the details of a phone-auth error.
 */
package phone.auth;

public final class ErrorDetails {
}
