/*
 * Empty type with no state; AnalyticsHost keeps one instance.
 */
package time;

public final class Clock {
}
