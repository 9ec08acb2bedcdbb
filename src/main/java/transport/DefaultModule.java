/*
 * A Source that creates a new single-thread executor on every get; Memoized can wrap it to share
 * one executor.
 */
package transport;

import java.util.concurrent.Executors;

public final class DefaultModule implements inject.Source {
    public static final DefaultModule INSTANCE = new DefaultModule();

    @Override
    public Object get() {
        return Executors.newSingleThreadExecutor();
    }
}
