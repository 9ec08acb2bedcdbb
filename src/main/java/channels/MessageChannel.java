package channels;

import io.sentry.j1_2;
import java.nio.ByteBuffer;

public final class MessageChannel implements MessageListener {
    public final MessageBus bus;
    public final String name;
    public final StandardCodec codec;
    public final Object taskQueue;
    public StreamSubscriber handler;

    public MessageChannel(MessageBus bus, String name, StandardCodec codec, Object taskQueue) {
        this.bus = bus;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void setHandler(StreamSubscriber handler) {
        this.handler = handler;
        bus.setMessageHandler(name, this);
    }

    @Override
    public void handleMessage(ByteBuffer message, replies.ByteReply reply) {
        handler.handleAccessibilityMessage(codec.decode(message), new j1_2(reply, 1, codec));
    }
}
