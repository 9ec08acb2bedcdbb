/*
 * Builds accessibility events for virtual views under a root view and passes them to that view's
 * parent. The constructor stores a handler for itself on the channel's accessibilityHandler, so
 * the channel can reach the bridge.
 */
package io.flutter.view;

import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

// The accessibility bridge of a root view.
public final class AccessibilityViewBridge {
    public final View rootView;

    public AccessibilityViewBridge(View root, android.support.v4.media.session.SharedComponent channel) {
        this.rootView = root;
        channel.accessibilityHandler = new AccessibilityHandler(this);
    }

    public AccessibilityEvent obtainEvent(int virtualViewId, int eventType) {
        // The package name comes from the root view's context, and the source is the root plus the
        // virtual id, so a receiver can find the virtual view.
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(rootView.getContext().getPackageName());
        event.setSource(rootView, virtualViewId);
        return event;
    }

    public void sendEventForVirtualView(int virtualViewId, int eventType) {
        sendEvent(obtainEvent(virtualViewId, eventType));
    }

    public void sendEvent(AccessibilityEvent event) {
        ViewParent parent = rootView.getParent();
        // A root that has no parent has nowhere to send the event, so the event is dropped.
        if (parent != null) {
            parent.requestSendAccessibilityEvent(rootView, event);
        }
    }
}
