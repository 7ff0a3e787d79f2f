package app.core;

import java.util.Comparator;

/**
 * {@link Comparator} that orders <code>byte[]</code> values by length.
 */
public final class ByteArrayLengthComparator implements Comparator<byte[]> {

    /**
     * Compare by length.
     */
    @Override
    public int compare(byte[] k1, byte[] k2) {
        // Lengths are never negative, so this subtraction cannot overflow.
        return k1.length - k2.length;
    }

}
