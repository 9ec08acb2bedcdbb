/*
 * Receives raw message bytes and a ByteReply for the encoded answer.
 */
package channels;

import java.nio.ByteBuffer;

public interface MessageListener {
    void handleMessage(ByteBuffer message, replies.ByteReply reply);
}
