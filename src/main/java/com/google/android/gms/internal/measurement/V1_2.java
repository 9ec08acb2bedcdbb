package com.google.android.gms.internal.measurement;

import core.OutcomeFailure;

public final class V1_2 {
    public static OutcomeFailure m(Throwable exception) {
        return new OutcomeFailure(exception);
    }
}
