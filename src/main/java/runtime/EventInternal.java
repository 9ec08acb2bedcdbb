/*
 * Empty type with no state.
 */
package runtime;

public final class EventInternal {
}
