/*
 * Builds the one-item list that carries a success value; the value may be null.
 */
package reply;

import java.util.ArrayList;

public final class Replies {
    public static ArrayList success(Object value) {
        ArrayList reply = new ArrayList();
        reply.add(value);
        return reply;
    }
}
