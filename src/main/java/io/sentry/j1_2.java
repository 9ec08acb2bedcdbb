package io.sentry;

import app.core.PlatformHandler;
import java.util.HashMap;

// Kind 0 handles the keyboard channel, kind 1 is a channel reply, kind 7 is the event store's
// source.
public final class j1_2 implements channels.StreamSubscriber, inject.Source {
    public final int kind;
    public final Object target;
    public final Object extra;

    public j1_2(PlatformHandler keyboard) {
        this(keyboard, 0, null);
    }

    public j1_2(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    // No key is tracked, so the pressed-key state is always empty.
    @Override
    public void handleAccessibilityMessage(Object message, j1_2 reply) {
        reply.j(new HashMap());
    }

    public void j(Object reply) {
        ((replies.ByteReply) target).reply(((channels.StandardCodec) extra).encode(reply));
    }

    // The events database helper is the event store.
    @Override
    public Object get() {
        return ((inject.Source) target).get();
    }
}
