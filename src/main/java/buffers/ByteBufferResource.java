/*
 * Lets Glide reread a ByteBuffer from the start. Factory2 wraps each buffer it is given in a
 * ByteBufferResource, and each rewindAndGet moves the buffer's position back to zero before
 * returning it.
 */
package buffers;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.data.DataRewinder;

public class ByteBufferResource implements DataRewinder<ByteBuffer> {
    private final ByteBuffer data;

    /**
     * getDataClass tells Glide this factory handles ByteBuffer data, and build wraps each buffer
     * in a new rewinder.
     */
    public static class Factory2 implements DataRewinder.Factory<ByteBuffer> {
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferResource(data);
        }
    }

    public ByteBufferResource(ByteBuffer data) {
        this.data = data;
    }

    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) data).position(0);
        return this.data;
    }

    @Override
    public void cleanup() {
    }

}
