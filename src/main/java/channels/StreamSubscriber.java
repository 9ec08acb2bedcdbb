package channels;

// The handler of decoded channel messages.
public interface StreamSubscriber {
    void handleAccessibilityMessage(Object message, io.sentry.j1_2 reply);
}
