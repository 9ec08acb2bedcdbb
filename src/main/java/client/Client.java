/*
 * Marker interface for a client; AuthClient implements it.
 */
package client;

public interface Client {
}
