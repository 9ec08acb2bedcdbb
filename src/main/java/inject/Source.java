/*
 * Supplies a value on each get; each implementation decides whether the value is new or cached.
 */
package inject;

public interface Source {
    Object get();
}
