package phone.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import channels.StandardCodec;
import com.google.android.gms.internal.measurement.V1_2;
import core.Outcome;
import core.OutcomeFailure;
import core.UnitValue;
import function.OneArgFunction;
import holder.ListenerHolder;
import io.sentry.j1_2;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import lambda.AbstractLambda;
import model.Message;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneAuthTest {
    static final class Recorder extends AbstractLambda implements OneArgFunction {
        final List<Object> outcomes = new ArrayList<>();

        Recorder() {
            super(1);
        }

        @Override
        public Object invoke(Object outcome) {
            outcomes.add(((Outcome) outcome).value);
            return UnitValue.INSTANCE;
        }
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
        assertSame(UnitValue.INSTANCE, new FailureNotifier(handler, 0, "dropped").invoke());
        Recorder callback = new Recorder();
        handler.pendingCallback = callback;

        new FailureNotifier(handler, 2, "+15550100").invoke();
        new FailureNotifier(handler, 0, "no activity").invoke();
        new FailureNotifier(handler, 5, "cancelled").invoke();
        assertEquals("+15550100", callback.outcomes.get(0));
        assertEquals("no activity", ((OutcomeFailure) callback.outcomes.get(1)).exception.getMessage());
        PhoneAuthException hint = (PhoneAuthException) ((OutcomeFailure) callback.outcomes.get(2)).exception;
        assertEquals("PHONE_NUMBER_HINT_FAILED", hint.errorCode);
        assertEquals("cancelled", hint.getMessage());
        assertNull(hint.details);

        List<Message> received = new ArrayList<>();
        Message message = new Message();
        new FailureNotifier(new ListenerHolder((listener.MessageListener) received::add), 7, message).invoke();
        assertEquals(List.of(message), received);
    }

    @Test
    public void completerRepliesThroughTheChannel() {
        List<ByteBuffer> sent = new ArrayList<>();
        ResultCompleter completer =
                new ResultCompleter(new j1_2((replies.ByteReply) sent::add, 1, StandardCodec.INSTANCE), 0);
        completer.invoke(new Outcome("+15550100"));
        completer.invoke(new Outcome(V1_2.m(new PhoneAuthException("INVALID", "bad number", null))));
        completer.invoke(new Outcome(V1_2.m(new IllegalStateException("boom"))));

        assertEquals(List.of("+15550100"), StandardCodec.INSTANCE.decode(sent.get(0)));
        assertEquals(Arrays.asList("INVALID", "bad number", null), StandardCodec.INSTANCE.decode(sent.get(1)));
        List<?> other = (List<?>) StandardCodec.INSTANCE.decode(sent.get(2));
        assertEquals("IllegalStateException", other.get(0));
        assertEquals("java.lang.IllegalStateException: boom", other.get(1));
        assertTrue(((String) other.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException: boom"));
    }
}
