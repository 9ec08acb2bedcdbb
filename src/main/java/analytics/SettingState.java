/*
 * The three states that SettingCodes maps a code to.
 */
package analytics;

public enum SettingState {
    UNINITIALIZED,
    DENIED,
    GRANTED
}
