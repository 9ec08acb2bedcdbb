/*
 * Wraps a Source so it is asked at most once; of is the only way to build one.
 */
package di;

import inject.Source;

// Asks the wrapped source once; every later get gives that same value.
public final class Memoized implements Source {
    public final Source source;
    private boolean done;
    private Object value;

    private Memoized(Source source) {
        this.source = source;
    }

    public static Source of(Source source) {
        return new Memoized(source);
    }

    @Override
    public synchronized Object get() {
        // A flag, not a null check, marks the cache, so a null from the source is cached too.
        // Because get is synchronized, two threads never both ask the source.
        if (!done) {
            value = source.get();
            done = true;
        }
        return value;
    }
}
