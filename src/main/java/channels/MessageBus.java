/*
 * Registers a listener for the messages on one named channel.
 */
package channels;

public interface MessageBus {
    void setMessageHandler(String channel, MessageListener handler);
}
