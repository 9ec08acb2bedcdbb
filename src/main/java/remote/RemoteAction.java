/*
 * Sends one request through a client and completes the given task with the result.
 */
package remote;

public interface RemoteAction {
    void sendRequest(clients.ApiClient client, completion.TaskSource taskSource);
}
