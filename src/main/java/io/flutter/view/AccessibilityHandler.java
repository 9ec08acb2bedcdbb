/*
 * Links an accessibility channel to the bridge whose constructor created this handler.
 */
package io.flutter.view;

public final class AccessibilityHandler {
    public final AccessibilityViewBridge bridge;

    public AccessibilityHandler(AccessibilityViewBridge bridge) {
        this.bridge = bridge;
    }
}
