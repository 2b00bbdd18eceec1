/*
 * Groups two ring buffers, one for input and one for output, with an array of 32 slot entries.
 */
package unnamed;

public final class CodecBuffers {
    public final RingBuffer inputBuffer = new RingBuffer(256, 0);
    public final RingBuffer outputBuffer = new RingBuffer(256, 0);
    public CodecSlot[] slots = new CodecSlot[32];
}
