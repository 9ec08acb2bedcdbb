/*
 * Holds six provider slots, typed Object and set after construction.
 */
package transport;

public final class RuntimeComponent {
    public Object executorProvider;
    public Object contextProvider;
    public Object registryProvider;
    public Object helperProvider;
    public Object storeProvider;
    public Object runtimeProvider;
}
