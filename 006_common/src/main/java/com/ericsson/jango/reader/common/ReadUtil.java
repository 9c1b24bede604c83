/*
 * Builds little-endian integers one byte at a time from an IInputStream. Each public method only
 * chooses the byte count, and readLe does the work.
 */
package com.ericsson.jango.reader.common;

import java.io.EOFException;
import java.io.IOException;

/**
 * Little-endian reads from an {@link IInputStream}; an end of data gives an {@link EOFException}.
 */
public final class ReadUtil {

    private ReadUtil() {
    }

    public static int readIntLe(final IInputStream inputStream) throws IOException {
        return (int) readLe(inputStream, 4);
    }

    /**
     * Returns the unsigned 16-bit value.
     */
    public static int readShortLe(final IInputStream inputStream) throws IOException {
        return (int) readLe(inputStream, 2);
    }

    public static long readLongLe(final IInputStream inputStream) throws IOException {
        return readLe(inputStream, 8);
    }

    private static long readLe(final IInputStream inputStream, final int bytes) throws IOException {
        long value = 0;
        for (int i = 0; i < bytes; i++) {
            final int b = inputStream.read();
            if (b < 0) {
                throw new EOFException();
            }
            // Byte i lands at bits 8*i, so 0x34 then 0x12 gives 0x1234. readIntLe keeps the low 32
            // bits, so four 0xFF bytes give -1.
            value |= (long) b << (8 * i);
        }
        return value;
    }
}
