/*
 * Marks a failed outcome by carrying its throwable.
 */
package core;

public final class OutcomeFailure {
    public final Throwable exception;

    public OutcomeFailure(Throwable exception) {
        this.exception = exception;
    }
}
