/*
 * A Source type that adds no methods.
 */
package di;

public interface ValueProvider extends inject.Source {
}
