/*
 * Decodes a ByteBuffer's remaining bytes as UTF-8 text; a null buffer gives null, and a read
 * advances the buffer's position to its limit.
 */
package channels;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class Codec {
    public static String decode(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
