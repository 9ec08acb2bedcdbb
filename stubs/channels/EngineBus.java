// Stand-in for the Flutter engine's side of the channels: it hands each message to the
// listener registered under the channel's name.
package channels;

import java.nio.ByteBuffer;
import java.util.HashMap;
import replies.ByteReply;

public final class EngineBus implements MessageBus {
    public final HashMap<String, MessageListener> listeners = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, MessageListener handler) {
        listeners.put(channel, handler);
    }

    public void send(String channel, ByteBuffer message, ByteReply reply) {
        // Unlisted channels throw here; Flutter sends an empty reply instead.
        listeners.get(channel).handleMessage(message, reply);
    }
}
