/*
 * Reads the device's SDK level once, when the class first loads.
 */
package platform;

import android.os.Build;

public final class Versions {
    public static final int SDK_LEVEL = Build.VERSION.SDK_INT;
}
