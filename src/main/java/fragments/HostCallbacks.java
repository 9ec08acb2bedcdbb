/*
 * Gives host callbacks access to the registry that manages the fragments.
 */
package fragments;

public final class HostCallbacks {
    public final FragmentRegistry manager;

    public HostCallbacks(FragmentRegistry manager) {
        this.manager = manager;
    }
}
