/*
 * Binds a named channel on a bus to a MessageHandler. Incoming bytes are decoded with the codec
 * and handed on together with a ChannelReply of kind 1, which encodes the answer with the same
 * codec and returns it through the ByteReply. setHandler must run before any message arrives,
 * because handleMessage calls handler without a null check.
 */
package channels;

import io.sentry.ChannelReply;
import java.nio.ByteBuffer;

public final class MessageChannel implements MessageListener {
    public final MessageBus bus;
    public final String name;
    public final StandardCodec codec;
    public final Object taskQueue;
    public MessageHandler handler;

    public MessageChannel(MessageBus bus, String name, StandardCodec codec, Object taskQueue) {
        this.bus = bus;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void setHandler(MessageHandler handler) {
        this.handler = handler;
        bus.setMessageHandler(name, this);
    }

    @Override
    public void handleMessage(ByteBuffer message, replies.ByteReply reply) {
        handler.onMessage(codec.decode(message), new ChannelReply(reply, 1, codec));
    }
}
