/*
 * Empty method-call value passed to CallHandler.onMethodCall.
 */
package channels;

public final class Call {
}
