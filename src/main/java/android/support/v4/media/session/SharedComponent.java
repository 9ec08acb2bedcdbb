/*
 * Keeps three parts for one of several roles, chosen by constructor. Kind 0 opens a MessageChannel
 * on flutter/accessibility with the shared StandardCodec and handles it with PlatformHandler kind
 * 30. The other constructors only keep the given parts in first, second and third, and readers
 * cast them. As a Source it returns itself, so a Memoized wrapper hands out this one instance.
 */
package android.support.v4.media.session;

import app.core.PlatformHandler;

// The accessibility channel, or a stand-in for the work scheduler (kind 9) or the transport
// runtime (kind 7) that keeps its parts and gives itself.
public final class SharedComponent implements inject.Source {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Set by AccessibilityViewBridge's constructor; null until a bridge is built for this channel.
     */
    public io.flutter.view.AccessibilityHandler accessibilityHandler;

    public SharedComponent(channels.MessageBus bus) {
        this.kind = 0;
        this.first = new channels.MessageChannel(
                bus, "flutter/accessibility", channels.StandardCodec.INSTANCE, null);
        this.second = null;
        this.third = null;
        ((channels.MessageChannel) first).setHandler(new PlatformHandler(30, this));
    }

    public SharedComponent(PlatformHandler context, inject.Source store, support.Config config, int kind) {
        this.kind = kind;
        this.first = context;
        this.second = store;
        this.third = config;
    }

    public SharedComponent(components.Scheduler scheduler, binding.ServiceBinding binding, components.Store initializer,
            int kind) {
        this.kind = kind;
        this.first = scheduler;
        this.second = binding;
        this.third = initializer;
    }

    @Override
    public Object get() {
        return this;
    }
}
