/*
 * Receives a decoded message and the ChannelReply that sends the answer back.
 */
package channels;

// The handler of decoded channel messages.
public interface MessageHandler {
    void onMessage(Object message, io.sentry.ChannelReply reply);
}
