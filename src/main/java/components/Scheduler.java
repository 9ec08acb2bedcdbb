/*
 * Holds the five parts handed to its constructor: executor, registry, store and guard as Sources,
 * plus a SharedComponent. The fields are final, so the set is fixed once built; SharedComponent
 * keeps a Scheduler as its first part.
 */
package components;

import inject.Source;

// Stand-in for the default scheduler: it keeps its parts.
public final class Scheduler {
    public final Source executor;
    public final Source registry;
    public final android.support.v4.media.session.SharedComponent workScheduler;
    public final Source store;
    public final Source guard;

    public Scheduler(Source executor, Source registry, android.support.v4.media.session.SharedComponent workScheduler,
            Source store, Source guard) {
        this.executor = executor;
        this.registry = registry;
        this.workScheduler = workScheduler;
        this.store = store;
        this.guard = guard;
    }
}
