/*
 * Delivers a message to whatever the owner is waiting on, choosing the shape of that delivery by
 * kind. Kinds 0, 1 and 3 fail the owner's pending callback with a plain Exception built from msg.
 * Kinds 2, 4 and 6 succeed it with msg as a string. Kind 5 fails it with a coded
 * PhoneAuthException. Any other kind treats the owner as a listener holder instead.
 */
package phone.auth;

import com.google.android.gms.internal.measurement.Failures;
import core.Outcome;
import core.UnitValue;
import function.NoArgFunction;
import function.OneArgFunction;
import holder.ListenerHolder;
import lambda.AbstractLambda;
import listener.MessageListener;
import model.Message;

// Completes the pending callback of the owner; kind selects success or failure.
public final class FailureNotifier extends AbstractLambda implements NoArgFunction {

    /**
     * Decides both which cast applies to owner and msg and whether the outcome is a success or a
     * failure; a mismatched kind throws ClassCastException.
     */
    public final int kind;
    /**
     * An AuthHandler for kinds 0 through 6 and a ListenerHolder for every other kind.
     */
    public final Object owner;
    public final Object msg;

    public FailureNotifier(Object owner, int kind, Object msg) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.msg = msg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                AbstractLambda ok =
                        ((AuthHandler) owner).pendingCallback;
                // When no callback is pending, the message is dropped and the function still
                // returns UnitValue.
                if (ok != null) ((OneArgFunction) ok).invoke(new Outcome(Failures.of(new Exception((String) msg))));
                return UnitValue.INSTANCE;
            case 1:
                AbstractLambda callback =
                        ((AuthHandler) owner).pendingCallback;
                if (callback != null) ((OneArgFunction) callback).invoke(new Outcome(Failures.of(new Exception((String) msg))));
                return UnitValue.INSTANCE;
            case 2:
                AbstractLambda c =
                        ((AuthHandler) owner).pendingCallback;
                if (c != null) ((OneArgFunction) c).invoke(new Outcome((String) msg));
                return UnitValue.INSTANCE;
            case 3:
                AbstractLambda callback1 =
                        ((AuthHandler) owner).pendingCallback;
                if (callback1 != null) ((OneArgFunction) callback1).invoke(new Outcome(Failures.of(new Exception((String) msg))));
                return UnitValue.INSTANCE;
            case 4:
                AbstractLambda callback2 =
                        ((AuthHandler) owner).pendingCallback;
                if (callback2 != null) ((OneArgFunction) callback2).invoke(new Outcome((String) msg));
                return UnitValue.INSTANCE;
            case 5:
                AbstractLambda cb =
                        ((AuthHandler) owner).pendingCallback;
                if (cb != null) {
                    // Unlike the other failure kinds, this one carries the fixed code
                    // PHONE_NUMBER_HINT_FAILED with msg as its message and no details.
                    PhoneAuthException ex =
                            new PhoneAuthException("PHONE_NUMBER_HINT_FAILED", (String) msg, null);
                    ((OneArgFunction) cb).invoke(new Outcome(Failures.of(ex)));
                }
                return UnitValue.INSTANCE;
            case 6:
                AbstractLambda finish =
                        ((AuthHandler) owner).pendingCallback;
                if (finish != null) ((OneArgFunction) finish).invoke(new Outcome((String) msg));
                return UnitValue.INSTANCE;
            default:
                ((MessageListener) ((ListenerHolder) owner).listener).onMessage((Message) msg);
                return UnitValue.INSTANCE;
        }
    }
}
