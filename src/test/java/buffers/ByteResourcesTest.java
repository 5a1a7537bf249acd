/*
 * Pins the copy semantics of two byte resources. ByteBufferResource hands back the very buffer it
 * was built on, rewound to position 0 on each read. ByteArrayResource keeps its own copy, so later
 * writes to the caller's array do not show in it.
 */
package buffers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.nio.ByteBuffer;
import org.junit.Test;

public class ByteResourcesTest {

    @Test
    public void bufferResourceRewindsSharedBufferOnEveryRead() {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {1, 2, 3});
        ByteBufferResource resource = (ByteBufferResource) new ByteBufferResource.Factory2().build(buffer);
        // The two reads leave the shared buffer at position 2, which rewindAndGet must undo.
        buffer.get();
        buffer.get();

        ByteBuffer read = resource.rewindAndGet();

        assertSame(buffer, read);
        assertEquals(0, read.position());
    }

    @Test
    public void arrayResourceKeepsItsOwnCopy() {
        byte[] data = {4, 5, 6};
        ByteArrayResource resource = new ByteArrayResource(data);
        data[0] = 9;

        assertArrayEquals(new byte[] {4, 5, 6}, resource.get());
        assertEquals(3, resource.getSize());
    }
}
