/*
 * Event priorities; PriorityMapping stores them as the ints 0, 1 and 2.
 */
package runtime;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
