/*
 * Sends stream events, or errors whose details are a HashMap.
 */
package channels;

import java.io.Serializable;
import java.util.HashMap;

public interface ResultSink {
    void sendError(String message, HashMap details);

    void sendEvent(Serializable value);
}
