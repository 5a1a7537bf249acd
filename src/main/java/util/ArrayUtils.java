/*
 * A holder for one static helper that cannot be instantiated.
 */
package util;

import java.util.Arrays;

/**
 * Array helpers for the resource wrappers in buffers.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** Returns a new array with the same contents, so later writes to either side stay apart. */
    public static byte[] copyOf(byte[] data) {
        // Reading data.length first means a null array throws NullPointerException; an empty array
        // yields a new empty one.
        return Arrays.copyOf(data, data.length);
    }
}
