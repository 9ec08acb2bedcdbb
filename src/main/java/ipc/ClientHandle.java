/*
 * Marker type for a handle to a client.
 */
package ipc;

public interface ClientHandle {
}
