package io.flutter.view;

import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

// The accessibility bridge of a root view.
public final class j_2 {
    public final View a;

    public j_2(View root, android.support.v4.media.session.u_2 channel) {
        this.a = root;
        channel.w = new a_2(this);
    }

    public AccessibilityEvent c(int virtualViewId, int eventType) {
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(a.getContext().getPackageName());
        event.setSource(a, virtualViewId);
        return event;
    }

    public void f(int virtualViewId, int eventType) {
        g(c(virtualViewId, eventType));
    }

    public void g(AccessibilityEvent event) {
        ViewParent parent = a.getParent();
        if (parent != null) {
            parent.requestSendAccessibilityEvent(a, event);
        }
    }
}
