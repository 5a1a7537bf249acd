package gif.decode;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.load.engine.Resource;

/**
 * A Resource ResourceDecoder that decodes {@link GifDrawable}s from {@link InputStream}s
 * by first reading the entire stream and then decoding from the resulting byte array.
 */
public class GifStreamDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    private final List<ImageHeaderParser> parsers;
    private final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
    private final ArrayPool byteArrayPool;

    public GifStreamDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer,
            GifDrawable> gifDecoder, ArrayPool byteArrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.byteArrayPool = byteArrayPool;

    }

    /**
     * Reads data from the stream and returns the data in a byte array or null if an error occurs
     * while reading data from the stream.
     */
    private static byte[] readStream(InputStream is) {
        // The buffer starts at 16384 bytes and grows as needed, so a stream of any length is read
        // in full before decoding.
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(16384 /* 16kb */);

        try {
            int nRead;
            byte[] data = new byte[16384 /* 16kb */];
            // The loop reads until read returns -1, and each chunk writes only the nRead bytes it
            // got. Example: a 20000-byte stream gives 16384 bytes, then 3616 bytes.
            while ((nRead = is.read(data)) != -1) {
                byteStream.write(data, 0, nRead);
            }
            byteStream.flush();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            // A failed read gives null instead of partial data, so the whole image is either
            // decoded or not decoded.
            return null;
        }

        return byteStream.toByteArray();
    }

    @Override
    public Resource<GifDrawable> decode(InputStream source, int width, int height, Options options)
            throws IOException {
        byte[] data = readStream(source);
        // A null return from decode means the stream could not be read.
        if (data == null) {
            return null;
        }
        // The array is wrapped as a buffer, not copied, and goes to the buffer decoder.
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return gifDecoder.decode(byteBuffer, width, height, options);
    }

    /**
     * This returns false when the dontAnimate option is set, whatever the header type. The header
     * check reads from the same stream that decode reads later.
     */
    @Override
    public boolean handles(InputStream source, Options options) throws IOException {
        //noinspection ConstantConditions
        return !options.get(GifOptions.DISABLE_ANIMATION)
                && ImageHeaderParserUtils.getType(parsers, source, byteArrayPool) == ImageHeaderParser.ImageType.GIF;
    }
}
