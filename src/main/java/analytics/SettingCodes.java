/*
 * Maps a one-character setting code to a state: '0' gives DENIED, '1' gives GRANTED, and any other
 * character gives UNINITIALIZED.
 */
package analytics;

public final class SettingCodes {
    public static SettingState fromChar(char code) {
        switch (code) {
            case '0':
                return SettingState.DENIED;
            case '1':
                return SettingState.GRANTED;
            default:
                return SettingState.UNINITIALIZED;
        }
    }
}
