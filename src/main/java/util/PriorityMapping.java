/*
 * Maps a Priority to the int stored in the database: DEFAULT gives 0, VERY_LOW gives 1, and
 * HIGHEST gives 2.
 */
package util;

import runtime.Priority;

public final class PriorityMapping {
    public static int toInt(Priority priority) {
        // A null priority throws NullPointerException when the switch reads it.
        switch (priority) {
            case DEFAULT:
                return 0;
            case VERY_LOW:
                return 1;
            default:
                return 2;
        }
    }
}
