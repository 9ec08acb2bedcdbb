/*
 * Receives one model message.
 */
package listener;

public interface MessageListener {
    void onMessage(model.Message message);
}
