/*
 * Immutable triple of audio content type, flags and usage, kept as the raw platform ints.
 */
package audio;

public final class AudioSpec {
    public final int contentType;
    public final int flags;
    public final int usage;

    public AudioSpec(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }
}
