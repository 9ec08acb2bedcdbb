/*
 * Turns any throwable into the three-item error list sent in a channel reply.
 */
package io.sentry.config;

import android.util.Log;
import java.util.ArrayList;
import phone.auth.PhoneAuthException;

// The error reply: [code, message, details].
public final class ErrorReplies {
    public static ArrayList of(Throwable exception) {
        ArrayList reply = new ArrayList();
        // A PhoneAuthException supplies its own code and details. Any other throwable uses its
        // simple class name as the code, for example "IllegalStateException", toString as the
        // message, and its cause plus stack trace as the details.
        if (exception instanceof PhoneAuthException) {
            PhoneAuthException authException = (PhoneAuthException) exception;
            reply.add(authException.errorCode);
            reply.add(authException.getMessage());
            reply.add(authException.details);
        } else {
            reply.add(exception.getClass().getSimpleName());
            reply.add(exception.toString());
            reply.add("Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        }
        return reply;
    }
}
