/*
 * Holds launched fragments, the active-fragment store and a queue of pending actions, which
 * executePending runs in first-in, first-out order.
 */
package fragments;

import java.util.ArrayDeque;

public final class FragmentRegistry {
    // Newest launch last.
    public final ArrayDeque launchedFragments = new ArrayDeque();
    public final components.Store store = new components.Store();
    public final ArrayDeque pendingActions = new ArrayDeque();

    // A transaction may queue another; it runs in the same pass.
    public void executePending() {
        Runnable action;
        // ArrayDeque rejects null elements, so a null from poll only means the queue is empty.
        while ((action = (Runnable) pendingActions.poll()) != null) {
            action.run();
        }
    }
}
