/*
 * Marker type for a stream's event sink, held by StreamState.
 */
package channels;

public interface EventOutput {
}
