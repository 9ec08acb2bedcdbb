/*
 * Sets the capture policy on an AudioAttributes builder; setAllowedCapturePolicy exists from API
 * 29.
 */
package audio;

import android.media.AudioAttributes;

public final class Api29Attributes {
    public static void apply(AudioAttributes.Builder builder, int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }
}
