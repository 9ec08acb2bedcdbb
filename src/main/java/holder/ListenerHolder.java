/*
 * Keeps a reference to one listener of any type.
 */
package holder;

public final class ListenerHolder {
    public final Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
