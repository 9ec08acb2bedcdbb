/*
 * Wraps a throwable as an OutcomeFailure, the form that Outcome.exceptionOf recognises.
 */
package com.google.android.gms.internal.measurement;

import core.OutcomeFailure;

public final class Failures {
    public static OutcomeFailure of(Throwable exception) {
        return new OutcomeFailure(exception);
    }
}
