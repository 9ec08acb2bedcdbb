/*
 * Computes the value on the first getValue and caches it; the initializer is dropped afterwards so
 * nothing it refers to stays reachable.
 */
package core;

import function.NoArgFunction;

// Runs the initializer once, under a lock, and gives the same value after.
public final class SynchronizedLazy {
    private NoArgFunction initializer;
    private Object value;

    public SynchronizedLazy(NoArgFunction initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        // A null initializer marks the value as computed, so even a null result is computed only
        // once. If invoke throws, the initializer stays set and the next call tries again.
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
