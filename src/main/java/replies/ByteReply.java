/*
 * Sends a reply back as bytes.
 */
package replies;

import java.nio.ByteBuffer;

public interface ByteReply {
    void reply(ByteBuffer reply);
}
