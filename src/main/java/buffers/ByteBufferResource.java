package buffers;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import data.ResourceWrapper;

/**
 * Resource holding a byte buffer; the buffer is not copied, so the caller and this wrapper share
 * it.
 */
public class ByteBufferResource implements ResourceWrapper<ByteBuffer> {
    private final ByteBuffer data;

    /**
     * Lets the resource layer build wrappers for ByteBuffer by class.
     */
    public static class Factory2 implements ResourceWrapper.Factory<ByteBuffer> {
        @Override
        public Class<ByteBuffer> getResourceClass() {
            return ByteBuffer.class;
        }

        @Override
        public ResourceWrapper<ByteBuffer> create(ByteBuffer data) {
            return new ByteBufferResource(data);
        }
    }

    public ByteBufferResource(ByteBuffer data) {
        this.data = data;
    }

    /**
     * Resets the position to zero on every read so each caller starts at the beginning, which also
     * moves the position seen by other holders.
     */
    @Override
    public ByteBuffer get() {
        ((Buffer) data).position(0);
        return this.data;
    }

    /**
     * Nothing to release; the buffer is left to its owner.
     */
    @Override
    public void recycle() {
    }

}
