/*
 * Sets the spatialization behavior on an AudioAttributes builder; the builder method exists from
 * API 32.
 */
package audio;

import android.media.AudioAttributes;

public final class Api32Attributes {
    public static void apply(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
