/*
 * Marker type passed to RemoteAction.sendRequest; ClientImpl implements it.
 */
package clients;

public interface ApiClient {
}
