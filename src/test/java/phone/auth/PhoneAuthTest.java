/*
 * Tests the phone-auth glue that answers Flutter calls. A lazily created auth client is shared
 * through a holder. FailureNotifier turns an integer code and a value into a success or error
 * reply on the handler's pending callback, or hands a message to a listener. ResultCompleter
 * encodes an Outcome as a reply, and each reply is captured as a ByteBuffer and decoded with
 * StandardCodec.
 */
package phone.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import channels.StandardCodec;
import com.google.android.gms.internal.measurement.Failures;
import core.Outcome;
import core.UnitValue;
import holder.ListenerHolder;
import io.sentry.ChannelReply;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import model.Message;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneAuthTest {
    private final List<ByteBuffer> sent = new ArrayList<>();
    /**
     * Every reply the completer sends is added to sent in order, so reply(i) decodes the i-th one.
     */
    private final ResultCompleter completer =
            new ResultCompleter(new ChannelReply((replies.ByteReply) sent::add, 1, StandardCodec.INSTANCE), 0);

    private Object reply(int index) {
        return StandardCodec.INSTANCE.decode(sent.get(index));
    }

    @Test
    public void clientIsCreatedOnce() {
        assertTrue(AuthClientHolder.getClient() instanceof AuthClient);
        assertSame(AuthClientHolder.getClient(), AuthClientHolder.getClient());
        assertSame(AuthClientHolder.INSTANCE, AuthDefaults.DEFAULT);
    }

    @Test
    public void notifierCompletesThePendingCallback() {
        AuthHandler handler = new AuthHandler();
        // With no pending callback the notifier still returns UnitValue but sends nothing.
        assertSame(UnitValue.INSTANCE, new FailureNotifier(handler, 0, "dropped").invoke());
        assertTrue(sent.isEmpty());
        handler.pendingCallback = completer;

        // Each of these three calls sends one reply, in order: code 2 gives a success list holding
        // the value, code 0 an error built from an Exception, and code 5 an error coded
        // PHONE_NUMBER_HINT_FAILED with null details.
        new FailureNotifier(handler, 2, "+15550100").invoke();
        new FailureNotifier(handler, 0, "no activity").invoke();
        new FailureNotifier(handler, 5, "cancelled").invoke();
        assertEquals(List.of("+15550100"), reply(0));
        assertEquals("java.lang.Exception: no activity", ((List<?>) reply(1)).get(1));
        assertEquals(Arrays.asList("PHONE_NUMBER_HINT_FAILED", "cancelled", null), reply(2));

        List<Message> received = new ArrayList<>();
        Message message = new Message();
        new FailureNotifier(new ListenerHolder((listener.MessageListener) received::add), 7, message).invoke();
        assertEquals(List.of(message), received);
    }

    @Test
    public void completerRepliesThroughTheChannel() {
        completer.invoke(new Outcome("+15550100"));
        completer.invoke(new Outcome(Failures.of(new IllegalStateException("boom"))));

        assertEquals(List.of("+15550100"), reply(0));
        List<?> failure = (List<?>) reply(1);
        // A failure reply lists the exception's simple class name, its toString, and details text
        // that starts with the cause and the stack trace.
        assertEquals("IllegalStateException", failure.get(0));
        assertEquals("java.lang.IllegalStateException: boom", failure.get(1));
        assertTrue(((String) failure.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException: boom"));
    }
}
