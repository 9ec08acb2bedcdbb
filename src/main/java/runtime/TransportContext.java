/*
 * Identifies a backend and a priority, the pair that transport_contexts keeps unique.
 */
package runtime;

public final class TransportContext {
    public final String backendName;
    public final Priority priority;

    public TransportContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
