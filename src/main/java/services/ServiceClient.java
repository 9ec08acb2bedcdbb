/*
 * Gives the service object behind a client.
 */
package services;

public interface ServiceClient {
    Object getService();
}
