/*
 * Keeps a context handler, a kind and a ContextBound factory, and returns itself from get, so a
 * Memoized wrapper always gives this same registry.
 */
package io.sentry.internal.debugmeta;

import app.core.PlatformHandler;

// Stand-in for the backend registry: it keeps its parts and gives itself.
public final class BackendRegistry implements inject.Source {
    public final PlatformHandler context;
    public final int kind;
    public final backends.ContextBound factory;

    public BackendRegistry(PlatformHandler context, int kind, backends.ContextBound factory) {
        this.context = context;
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public Object get() {
        return this;
    }
}
