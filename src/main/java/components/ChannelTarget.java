/*
 * Empty type with no state or behavior.
 */
package components;

public final class ChannelTarget {
}
