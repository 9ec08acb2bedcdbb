/*
 * Maps ids to active fragments and carries four provider fields that are set after construction.
 */
package components;

import fragments.FragmentNode;
import java.util.HashMap;

// The active fragments by id; in the transport component, the work initializer's parts.
public final class Store {
    public final HashMap active = new HashMap();
    public inject.Source executorProvider;
    public inject.Source storeProvider;
    public inject.Source schedulerProvider;
    public inject.Source guardProvider;

    /**
     * Returns null for an unknown id; because the map is raw, a stored value that is not a
     * FragmentNode throws ClassCastException here.
     */
    public FragmentNode findById(String id) {
        return (FragmentNode) active.get(id);
    }
}
