/*
 * Holds the sink that a stream currently sends events to, or null.
 */
package streams;

public final class StreamState {
    public channels.EventOutput sink;
}
