/*
 * Drives the channel adapters end to end. Messages are encoded with StandardCodec and handed by
 * the in-memory EngineBus to whichever listener a constructor registered, and the single reply is
 * decoded for the assert. The accessibility test also wires up a real View and its parent to see
 * which messages become announcements or accessibility events. The remaining tests call
 * PlatformHandler's result, stream and binary-message paths directly.
 */
package channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import android.content.Context;
import android.support.v4.media.session.SharedComponent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import app.core.PlatformHandler;
import io.flutter.view.AccessibilityViewBridge;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final EngineBus bus = new EngineBus();
    private final List<ByteBuffer> replies = new ArrayList<>();

    /**
     * Clears earlier replies, sends synchronously and requires exactly one reply, so a listener
     * that never replies, or replies twice, fails the test here.
     */
    private Object send(String channel, Object message) {
        replies.clear();
        bus.send(channel, StandardCodec.INSTANCE.encode(message), replies::add);
        assertEquals(1, replies.size());
        return StandardCodec.INSTANCE.decode(replies.get(0));
    }

    /**
     * Takes alternating keys and values and puts each pair both at the top level and inside data,
     * so the message works at whichever level the listener reads. An odd number of entries throws
     * ArrayIndexOutOfBoundsException.
     */
    private static HashMap<String, Object> message(String type, Object... entries) {
        HashMap<String, Object> message = new HashMap<>();
        message.put("type", type);
        HashMap<String, Object> data = new HashMap<>();
        for (int i = 0; i < entries.length; i += 2) {
            message.put((String) entries[i], entries[i + 1]);
            data.put((String) entries[i], entries[i + 1]);
        }
        message.put("data", data);
        return message;
    }

    @Test
    public void keyboardChannelAnswersWithNoPressedKeys() {
        // The constructor registers the handler on the bus under flutter/keyboard; an empty map in
        // reply means no keys are held.
        new PlatformHandler(bus);
        assertEquals(new HashMap<>(), send("flutter/keyboard", new HashMap<>()));
    }

    @Test
    public void accessibilityMessagesReachTheBridge() {
        SharedComponent channel = new SharedComponent(bus);
        // Before any bridge is attached the channel still answers, with null, so the one-reply
        // check in send holds.
        assertNull(send("flutter/accessibility", message("tap", "nodeId", 3)));

        List<String> announced = new ArrayList<>();
        View root = new View(context) {
            @Override
            public void announceForAccessibility(CharSequence text) {
                announced.add(text.toString());
            }
        };
        List<AccessibilityEvent> events = new ArrayList<>();
        // The parent override catches the events that the bridge raises from root, since a view
        // passes its accessibility events up through its parent's requestSendAccessibilityEvent.
        FrameLayout parent = new FrameLayout(context) {
            @Override
            public boolean requestSendAccessibilityEvent(View child, AccessibilityEvent event) {
                events.add(event);
                return true;
            }
        };
        parent.addView(root);
        new AccessibilityViewBridge(root, channel);

        assertNull(send("flutter/accessibility", message("announce", "message", "Saved")));
        assertEquals(List.of("Saved"), announced);
        send("flutter/accessibility", message("tap", "nodeId", 7));
        send("flutter/accessibility", message("focus", "nodeId", 7));
        send("flutter/accessibility", message("longPress", "nodeId", 7));
        send("flutter/accessibility", message("tooltip", "message", "Hint"));
        // Four messages give three events: tap, focus and longPress map to clicked, focused and
        // long-clicked, each stamped with the app's package name, while a tooltip raises none.
        assertEquals(3, events.size());
        int[] types = {AccessibilityEvent.TYPE_VIEW_CLICKED, AccessibilityEvent.TYPE_VIEW_FOCUSED,
            AccessibilityEvent.TYPE_VIEW_LONG_CLICKED};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], events.get(i).getEventType());
            assertEquals(context.getPackageName(), events.get(i).getPackageName());
        }
    }

    @Test
    public void resultsReachTheCallback() {
        ResultCallback callback = mock(ResultCallback.class);
        PlatformHandler sink = new PlatformHandler(0, callback);
        HashMap<String, Object> details = new HashMap<>();
        // sendEvent passes its value to success; sendError reports through error under the fixed
        // code sqlite_error, with the message and details unchanged.
        sink.sendEvent("row");
        sink.sendError("locked", details);
        verify(callback).success("row");
        verify(callback).error("sqlite_error", "locked", details);
    }

    @Test
    public void streamHandlerIsSetThenCleared() {
        streams.StreamState state = new streams.StreamState();
        PlatformHandler listener = new PlatformHandler(0, state);
        // EventOutput has no abstract methods, so an empty anonymous instance serves as a sink.
        EventOutput sink = new EventOutput() {};
        listener.setHandler(sink);
        assertSame(sink, state.sink);
        // clearHandler resets the stored sink to null rather than leaving the old one in place.
        listener.clearHandler();
        assertNull(state.sink);
    }

    @Test
    public void binaryMessageIsDecodedWithoutAReply() {
        ByteBuffer message = ByteBuffer.wrap("ping".getBytes(StandardCharsets.UTF_8));
        new PlatformHandler(0, new components.ChannelTarget()).handleMessage(message, replies::add);
        // The handler reads the whole buffer, leaving no bytes remaining, and sends no reply.
        assertFalse(message.hasRemaining());
        assertTrue(replies.isEmpty());
    }
}
