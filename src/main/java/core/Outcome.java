/*
 * Wraps a result value; exceptionOf returns the throwable inside an OutcomeFailure, or null for
 * any other value, null included.
 */
package core;

public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOf(Object value) {
        return value instanceof OutcomeFailure ? ((OutcomeFailure) value).exception : null;
    }
}
