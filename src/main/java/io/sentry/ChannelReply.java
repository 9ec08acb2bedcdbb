/*
 * Plays one of three roles, chosen by kind: a keyboard message handler, a reply that encodes a
 * value with a StandardCodec and passes the bytes to a ByteReply, and a Source that forwards to
 * another Source. The methods cast target and extra for their own role, so each role needs the
 * matching constructor arguments.
 */
package io.sentry;

import app.core.PlatformHandler;
import java.util.HashMap;

// Kind 0 handles the keyboard channel, kind 1 is a channel reply, kind 7 is the event store's
// source.
public final class ChannelReply implements channels.MessageHandler, inject.Source {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ChannelReply(PlatformHandler keyboard) {
        // The keyboard form keeps the handler as target and no codec in extra, so only onMessage
        // applies to it.
        this(keyboard, 0, null);
    }

    public ChannelReply(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    // No key is tracked, so the pressed-key state is always empty.
    @Override
    public void onMessage(Object message, ChannelReply reply) {
        reply.reply(new HashMap());
    }

    /**
     * Encodes first and then sends; a null value encodes to a null buffer.
     */
    public void reply(Object value) {
        ((replies.ByteReply) target).reply(((channels.StandardCodec) extra).encode(value));
    }

    // The events database helper is the event store.
    @Override
    public Object get() {
        return ((inject.Source) target).get();
    }
}
