/*
 * Finds an image's type or orientation by asking a list of ImageHeaderParser objects in list order
 * and returning the first definite answer, where UNKNOWN and -1 mean no answer. Each public method
 * wraps its source in an anonymous TypeParser or OrientationParser. The shared loops in
 * getTypeFromParsers and getOrientationFromParsers then apply that callback to each parser until
 * one answers. Stream sources are marked once and reset after every parser, so each parser reads
 * from the same start. File-descriptor sources get a fresh buffered stream per parser, which is
 * closed and the descriptor rewound afterwards.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import descriptor.FileDescriptorRewinder;

import pool.ArrayPool;

/**
 * A collection of utility methods for using {@link ImageHeaderParser}s.
 */
public final class ImageHeaderParserUtils {

    /**
     * A null stream yields UNKNOWN without consulting any parser.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
                                                      final InputStream is,
                                                      final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        // reset() needs mark support, so a stream lacking it is wrapped in a
        // RecyclableBufferedInputStream backed by byteArrayPool; a stream that already supports
        // marks is used as is.
        final InputStream toUse = !is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is;
        // The read limit is 5242880 bytes (5 × 1024 × 1024, 5 MiB). If a parser reads past it
        // before returning, the mark may be invalidated and the later reset() can throw.
        toUse.mark(5242880);

        return getTypeFromParsers(parsers, new TypeParser() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(toUse);
                } finally {
                    // Resetting in finally puts the stream back at the mark before the next parser
                    // runs, even when this parser throws.
                    toUse.reset();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
                                                      final ByteBuffer buffer) throws IOException {
        // There is no mark or reset here; every parser receives the same buffer object.
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeFromParsers(parsers, new TypeParser() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException {
                return parser.getType(buffer);
            }
        });
    }

    private static ImageHeaderParser.ImageType getTypeFromParsers(List<ImageHeaderParser> parsers,
                                                                  TypeParser parser) throws IOException {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser.ImageType type = parser.parse(parsers.get(i));
            // The first non-UNKNOWN wins. With parsers [A, B, C], if A returns UNKNOWN and B
            // returns a concrete type, B's type is returned and C is never called. An empty list,
            // or all UNKNOWN results, gives UNKNOWN, and an IOException from any parser ends the
            // loop and propagates.
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Unlike the stream and buffer overloads, there is no null check here, so parcelFd must be
     * non-null.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
                                                      final FileDescriptorRewinder parcelFd,
                                                      final ArrayPool byteArrayPool)
            throws IOException {
        return getTypeFromParsers(parsers, new TypeParser() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                // Each parser gets its own stream over the rewound descriptor, so no mark or reset
                // is needed; the stream is buffered with arrays from byteArrayPool.
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(parcelFd.rewindAndGet().getFileDescriptor()
                    ), byteArrayPool);
                    return parser.getType(is);
                } finally {
                    // A failure to close is swallowed so it cannot replace the parser's result or
                    // exception.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        // Ignored
                    }

                    // Rewind parcelFd for the next parser
                    parcelFd.rewindAndGet();
                }
            }
        });
    }

    public static int getOrientation(List<ImageHeaderParser> parsers,
                                     final InputStream is,
                                     final ArrayPool byteArrayPool) throws IOException {

        // A null stream yields -1, the same no-orientation value the loop returns.
        if (is == null) {
            return -1;
        }

        final InputStream toUse = !is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is;
        toUse.mark(5242880);

        return getOrientationFromParsers(parsers, new OrientationParser() {
            @Override
            public int parse(ImageHeaderParser parser) throws IOException {
                try {
                    // Orientation parsers receive byteArrayPool as well as the stream.
                    return parser.getOrientation(toUse, byteArrayPool);
                } finally {
                    toUse.reset();
                }
            }
        });
    }

    public static int getOrientation(List<ImageHeaderParser> parsers,
                                     final FileDescriptorRewinder parcelFd,
                                     final ArrayPool byteArrayPool) throws IOException {

        // Uses the same per-parser open, close and rewind sequence as the file-descriptor getType
        // overload.
        return getOrientationFromParsers(parsers, new OrientationParser() {
            @Override
            public int parse(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(parcelFd.rewindAndGet().getFileDescriptor()
                    ), byteArrayPool);
                    return parser.getOrientation(is, byteArrayPool);
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        // Ignored
                    }

                    // Rewind parcelFd for the next parser
                    parcelFd.rewindAndGet();
                }
            }
        });
    }

    private static int getOrientationFromParsers(List<ImageHeaderParser> parsers,
                                                 OrientationParser parser) throws IOException {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, size = parsers.size(); i < size; i++) {
            int orientation = parser.parse(parsers.get(i));
            // -1 is the no-answer sentinel. The first parser returning anything else, say 6, ends
            // the loop with 6; if none does, or the list is empty, -1 comes back.
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Applies one parser to whatever source the calling overload captured, which lets the two
     * loops stay source-agnostic.
     */
    private interface TypeParser {
        ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException;
    }

    private interface OrientationParser {
        int parse(ImageHeaderParser parser) throws IOException;
    }
}
