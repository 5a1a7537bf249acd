/*
 * Exposes a byte array to Glide as a Resource whose size is the array length.
 */
package buffers;

import util.ArrayUtils;

import com.bumptech.glide.load.engine.Resource;

public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] data;

    public ByteArrayResource(byte[] data) {
        // The field keeps whatever ArrayUtils.copyOf returns for the given array.
        this.data = ArrayUtils.copyOf(data);
    }

    @Override
    public void recycle() {
    }

    @Override
    public int getSize() {
        // Reports the size in bytes, for example 1024 for a 1024-element array.
        return this.data.length;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        // Returns the stored array itself, so changes made by a caller are seen by every other
        // holder of this resource.
        return this.data;
    }
}
