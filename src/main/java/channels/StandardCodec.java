/*
 * Turns values into ByteBuffers and back with Java serialization, so a value must be Serializable
 * to encode and its class must be loadable to decode. Null maps to null in both directions, and
 * failures in either direction become IllegalArgumentException.
 */
package channels;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;

// Encodes maps, lists, strings and numbers through java.io object streams.
public final class StandardCodec {
    /**
     * One shared instance; the codec holds no state.
     */
    public static final StandardCodec INSTANCE = new StandardCodec();

    public ByteBuffer encode(Object value) {
        if (value == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream at the end of the try flushes buffered data, so toByteArray
        // afterwards sees the whole object.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("Unsupported value: " + value, e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    public Object decode(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // Copies only the bytes from position to limit and advances the buffer, so the same buffer
        // decodes only once.
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // A broken stream and an unknown class both surface as this one exception, with the
            // original cause attached.
            throw new IllegalArgumentException("Message corrupted", e);
        }
    }
}
