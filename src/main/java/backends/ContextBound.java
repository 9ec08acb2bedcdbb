/*
 * Supplies, on each get, either the value of a PlatformHandler or that value's package name,
 * chosen by kind.
 */
package backends;

import android.content.Context;
import app.core.PlatformHandler;

// Kind 1 gives the context's package name, any other kind the context.
public final class ContextBound implements inject.Source {
    public final PlatformHandler context;
    public final int kind;

    public ContextBound(PlatformHandler context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Object value = context.get();
        // Only kind 1 casts the value to Context; other kinds pass it through uncast, so any type
        // works there.
        return kind == 1 ? ((Context) value).getPackageName() : value;
    }
}
