/*
 * Turns an Outcome delivered to invoke into a reply on a ChannelReply. A failure becomes an error
 * reply and anything else becomes a success reply holding a string. Each of the three kind
 * branches has the same body, so kind does not change what is sent.
 */
package phone.auth;

import core.Outcome;
import core.OutcomeFailure;
import core.UnitValue;
import function.OneArgFunction;
import io.sentry.ChannelReply;
import lambda.AbstractLambda;
import reply.Replies;

// Forwards an outcome carrying a string, or its error, to the completer.
public final class ResultCompleter extends AbstractLambda implements OneArgFunction {
    /**
     * Only selects a switch branch; all three currently forward in the same way.
     */
    public final int kind;
    public final ChannelReply completer;

    /**
     * Arity 1 matches invoke taking the single outcome argument.
     */
    public ResultCompleter(ChannelReply completer, int kind) {
        super(1);
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public final Object invoke(Object result) {
        switch (kind) {
            case 0:
                {
                    // The raw value is either the result itself or a failure marker that
                    // Outcome.exceptionOf unwraps into its Throwable.
                    Object res = ((Outcome) result).value;
                    Throwable error = Outcome.exceptionOf(res);
                    // An error goes to the completer through ErrorReplies.of. Without one, the value
                    // goes as a success reply.
                    if (error != null) {
                        completer.reply(io.sentry.config.ErrorReplies.of(error));
                    } else {
                        // An OutcomeFailure value is swapped for null before the String cast, so
                        // the cast never sees a failure object.
                        completer.reply(Replies.success((String) (res instanceof OutcomeFailure ? null : res)));
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    Object res = ((Outcome) result).value;
                    Throwable error = Outcome.exceptionOf(res);
                    if (error != null) {
                        completer.reply(io.sentry.config.ErrorReplies.of(error));
                    } else {
                        completer.reply(Replies.success((String) (res instanceof OutcomeFailure ? null : res)));
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    // Same forwarding as the other kinds: exceptionOf decides between an error
                    // reply and a success reply with the string value.
                    Object res = ((Outcome) result).value;
                    Throwable error = Outcome.exceptionOf(res);
                    if (error != null) {
                        completer.reply(io.sentry.config.ErrorReplies.of(error));
                    } else {
                        completer.reply(Replies.success((String) (res instanceof OutcomeFailure ? null : res)));
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
